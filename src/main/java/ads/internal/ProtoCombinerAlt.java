package ads.internal;

import com.google.protobuf.h_2;

import kotlin.coroutines.Continuation;

/**
 * SAM for combining two protobuf values.
 */
public interface ProtoCombinerAlt {
    /**
     * Same signature as ProtoCombiner, but a distinct type; they don't interchange.
     */
    Object combine(h_2 first, h_2 second, Continuation continuation);
}
