package ads.internal;

/**
 * SAM for consuming a string.
 */
public interface StringConsumer {
    /**
     * Used only for side effects; nothing is returned.
     */
    void accept(String str);
}
