package sdk.core;

/**
 * Reports a String tag.
 */
public interface Tagged {
    String getTag();
}
