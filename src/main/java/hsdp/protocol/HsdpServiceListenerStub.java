/*
 * Receiving side of the session listener binder: each incoming transaction is decoded into a
 * bundle and routed by its code to onProgress or onComplete, which subclasses implement.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class HsdpServiceListenerStub extends zzb implements HsdpServiceListener {
    public HsdpServiceListenerStub() {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServiceListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        Bundle bundle;
        switch (code) {
            // Code 1 carries a progress bundle and code 2 a completion bundle; both decode the
            // same way and differ only in which callback runs.
            case 1:
                bundle = (Bundle)zzc.zza(data, Bundle.CREATOR);
                zzc.zzb(data);
                onProgress(bundle);
                return true;
            case 2:
                bundle = (Bundle)zzc.zza(data, Bundle.CREATOR);
                zzc.zzb(data);
                onComplete(bundle);
                return true;
            // Unknown codes return false, leaving the transaction unhandled.
            default:
                return false;
        }
    }
}
