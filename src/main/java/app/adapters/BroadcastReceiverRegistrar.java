/*
 * Turns a call carrying a broadcast manager, a receiver and an intent filter into a
 * receiver-registration hook, and always returns null. The list must hold at least three elements
 * of those types, or the get calls and casts throw before the hook runs.
 */
package app.adapters;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class BroadcastReceiverRegistrar implements ArgFunction {
    public final BroadcastOwner owner;

    public BroadcastReceiverRegistrar(BroadcastOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList list, InvokeContext context) {
        BroadcastOwner owner = this.owner;
        // The arguments are cast but not passed on.
        AppLovinBroadcastManager manager = (AppLovinBroadcastManager) list.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) list.get(1);
        IntentFilter filter = (IntentFilter) list.get(2);
        // getClass only dereferences the owner, so a null owner throws NullPointerException here,
        // before the hook is called.
        owner.getClass();
        ReceiverHooks.onRegisterReceiver();
        return null;
    }
}
