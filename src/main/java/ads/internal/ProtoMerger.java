package ads.internal;

import com.google.protobuf.h_2;

import kotlin.coroutines.Continuation;

/**
 * SAM for merging protobuf values.
 */
public interface ProtoMerger {
    /**
     * Same signature as ProtoCombiner, yet a separate, non-interchangeable type.
     */
    Object merge(h_2 first, h_2 second, Continuation continuation);
}
