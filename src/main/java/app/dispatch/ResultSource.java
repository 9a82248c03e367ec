package app.dispatch;

/**
 * Holds a value, typed only as Object; callers cast.
 */
public interface ResultSource {
    Object getValue();

}
