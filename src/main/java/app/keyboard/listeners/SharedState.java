/*
 * Static holders for a shared Retrofit client and OkHttp builder.
 */
package app.keyboard.listeners;

public class SharedState {
    public static retrofit2.Retrofit retrofitClient;

    public static okhttp3.OkHttpClient.Builder httpBuilder;
}
