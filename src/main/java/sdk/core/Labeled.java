package sdk.core;

/**
 * Reports a String label.
 */
public interface Labeled {
    String getLabel();
}
