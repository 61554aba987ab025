package ads.internal;

/**
 * SAM for int supplier.
 */
public interface IntSupplier {
    /**
     * Synchronous supplier of a primitive int, so no boxing.
     */
    int invoke();
}
