package app.dispatch;

/**
 * Pairs a value, typed only as Object, with a Config; callers cast.
 */
public interface ResultSource {
    Object getValue();

    Config getConfig();
}
