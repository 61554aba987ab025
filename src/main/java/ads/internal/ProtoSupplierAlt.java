package ads.internal;

import com.google.protobuf.h_2;

/**
 * SAM supplying a protobuf value.
 */
public interface ProtoSupplierAlt {
    /**
     * Same shape as ProtoSupplier, but a distinct, non-interchangeable type.
     */
    h_2 invoke();
}
