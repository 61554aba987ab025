/*
 * Returns the SDK object from MBridgeSDKFactory.getMBridgeSDK() for any call, ignoring the
 * arguments. The owner is only dereferenced, so a null owner throws first.
 */
package app.adapters;

import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.ArrayList;

public final class MBridgeSdkProvider implements ArgFunction {
    public final MBridgeOwner owner;

    public MBridgeSdkProvider(MBridgeOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList list, InvokeContext context) {
        this.owner.getClass();
        return MBridgeSDKFactory.getMBridgeSDK();
    }
}
