/*
 * A ResultWrapper holding one final value of any type, set at construction.
 */
package app.imagecache;

public final class ValueResult extends ResultWrapper {
    public final Object value;

    public ValueResult(final Object value) {
        this.value = value;
    }
}
