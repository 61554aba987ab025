package ads.internal;

/**
 * SAM for mapping a string.
 */
public interface StringMapper {
    /**
     * Synchronous one-to-one string mapping; null handling is up to implementations.
     */
    String mapString(String str);
}
