package ads.internal;

import java.io.File;

/**
 * Obtains files by path or by parent and child name.
 */
public interface FileResolver {
    /**
     * resolveFile takes a full path; resolveChild takes a name under a parent.
     */
    File resolveFile(String path);

    File resolveChild(File parent, String child);
}
