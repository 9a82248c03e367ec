/*
 * Appends each part as it is, adding no separators, and returns the same builder so calls can be
 * chained.
 */
package paths;

/** Appends path parts to a builder in order. */
public final class PathBuilder {

    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
