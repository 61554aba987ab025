package ads.internal;

import java.io.File;

/**
 * SAM for resolving a child file.
 */
public interface FileChild {
    /**
     * Same signature as FileResolver.resolveChild, but usable as a single-method lambda target.
     */
    File resolveChild(File file, String child);
}
