package ads.internal;

/**
 * SAM for checking a string.
 */
public interface StringCheck {
    /**
     * Synchronous check with the same shape as StringPredicate, but a distinct type.
     */
    boolean check(String value);
}
