package ads.internal;

import com.google.protobuf.h_2;

/**
 * SAM supplying a protobuf value.
 */
public interface ProtoSupplier {
    /**
     * Takes no input, so any change in output comes from implementation state.
     */
    h_2 invoke();
}
