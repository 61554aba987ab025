/*
 * Implements FlowSource with one Ce.z_2 created when the object is constructed, and returns that
 * same instance on every getFlow call.
 */
package sdk.core;

import Be.a_2;

public final class SharedFlowSource implements FlowSource {
    /**
     * Built once, with the arguments 0 and 64 and Be.a_2.DROP_OLDEST.
     */
    private final Ce.z_2 flow = Ce.G_2.a(0, 64, a_2.DROP_OLDEST);

    @Override
    public Ce.z_2 getFlow() {
        return this.flow;
    }
}
