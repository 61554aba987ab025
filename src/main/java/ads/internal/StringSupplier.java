package ads.internal;

/**
 * SAM for a simple supplier.
 */
public interface StringSupplier {
    /**
     * Synchronous, no arguments; returns a string each time it is invoked.
     */
    String invoke();
}
