package ads.internal;

/**
 * SAM for boolean checks.
 */
public interface FlagSupplier {
    /**
     * Synchronous: no continuation is passed, so the answer is immediate.
     */
    boolean invoke();
}
