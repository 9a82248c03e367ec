/*
 * Plain concatenation, with no slash added or removed between the parts.
 */
package urls;

/** Joins a base URL and an (already encoded) path. */
public final class UrlBuilder {

    public static String build(String base, String path) {
        return base + path;
    }
}
