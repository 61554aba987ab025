package ads.internal;

import com.google.protobuf.h_2;

import kotlin.coroutines.Continuation;

/**
 * SAM for combining two protobuf values.
 */
public interface ProtoCombiner {
    /**
     * Suspend-style; argument order matters unless the two values are interchangeable.
     */
    Object combine(h_2 first, h_2 second, Continuation continuation);
}
