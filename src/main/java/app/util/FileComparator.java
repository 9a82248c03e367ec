/*
 * A stateless comparator shared through INSTANCE. Files that do not exist report lastModified 0,
 * so they sort last.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

/** Orders the saved statuses newest first (last modified). */
public final class FileComparator implements Comparator<File> {
    public static final FileComparator INSTANCE = new FileComparator();

    @Override
    public int compare(File a, File b) {
        // b is compared before a, which reverses the natural order: a file modified at 2000 sorts
        // ahead of one modified at 1000.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
