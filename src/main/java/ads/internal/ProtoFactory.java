package ads.internal;

import com.google.protobuf.h_2;

/**
 * SAM for creating a protobuf value.
 */
public interface ProtoFactory {
    /**
     * The boolean selects the includeAll variant when building the value.
     */
    h_2 create(boolean includeAll);
}
