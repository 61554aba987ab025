package ads.internal;

/**
 * SAM for testing a string.
 */
public interface StringPredicate {
    /**
     * Returns true when the string passes; no suspension is involved.
     */
    boolean test(String value);
}
