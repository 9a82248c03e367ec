package util;

/** Builds the picker's initial document URI of the status folder. */
public final class UriHelper {

    /** The volume's document URI, the separator and the (already encoded) folder path, joined. */
    public static String replacePathSegment(String documentUri, String separator, String folderPath) {
        return documentUri + separator + folderPath;
    }
}
