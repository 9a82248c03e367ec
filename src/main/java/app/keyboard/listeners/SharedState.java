package app.keyboard.listeners;

/**
 * Process-wide static holders. Both fields start out null until something assigns them.
 */
public class SharedState {
    public static r7.w_2 retrofitClient;

    public static g7.v_2.b_2 dataCache;
}
