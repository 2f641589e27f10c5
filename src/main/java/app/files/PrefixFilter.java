package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(String str) {
        this.prefix = str;
    }

    public final boolean accept(File file, String str) {
        return str.startsWith(this.prefix);
    }
}
