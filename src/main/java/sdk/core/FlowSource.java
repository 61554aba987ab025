package sdk.core;

/**
 * Yields a Ce.z_2; SharedFlowSource implements it.
 */
public interface FlowSource {
    Ce.z_2 getFlow();
}
