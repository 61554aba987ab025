/*
 * Receiving side of the listener binder: incoming transactions under the listener descriptor are
 * decoded and passed to onResult, which subclasses implement.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class HpoaServiceListenerStub extends zzb implements HpoaServiceListener {
    public HpoaServiceListenerStub() {
        super("com.google.android.play.core.hsdp.protocol.IHpoaServiceListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 is the only transaction handled here; any other code returns false, marking it
        // unhandled.
        if (code == 1) {
            Bundle bundle = (Bundle)zzc.zza(data, Bundle.CREATOR);
            zzc.zzb(data);
            onResult(bundle);
            return true;
        }
        return false;
    }
}
