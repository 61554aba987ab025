package ads.internal;

/**
 * SAM for transforming a string.
 */
public interface StringTransform {
    /**
     * Synchronous transform with the same shape as StringMapper, but a distinct type.
     */
    String transform(String str);
}
