package ads.internal;

import com.google.protobuf.h_2;

import kotlin.coroutines.Continuation;

/**
 * SAM for combining protobuf values.
 */
public interface ProtoCombinerB {
    /**
     * A third type with this exact signature; implementations don't interchange across them.
     */
    Object combine(h_2 first, h_2 second, Continuation continuation);
}
