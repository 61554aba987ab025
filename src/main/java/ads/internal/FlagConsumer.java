package ads.internal;

/**
 * SAM for consuming a boolean flag.
 */
public interface FlagConsumer {
    /**
     * Takes the flag for side effects only; nothing is returned.
     */
    void accept(boolean flag);
}
