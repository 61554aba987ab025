package ads.internal;

import java.util.List;

/**
 * SAM supplying a list.
 */
public interface ListSupplier {
    /**
     * Returns a raw List, so its element type is not checked.
     */
    List invoke();
}
