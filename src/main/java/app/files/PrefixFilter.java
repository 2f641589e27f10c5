/*
 * Accepts directory entries whose names begin with the given prefix, compared case-sensitively;
 * the directory argument is ignored.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    public final boolean accept(File dir, String name) {
        return name.startsWith(this.prefix);
    }
}
