/*
 * Receiving side of the prewarm listener binder, built like the session listener stub but under
 * its own descriptor: each transaction yields one bundle, sent to onProgress or onComplete by its
 * code.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class HsdpServicePrewarmListenerStub extends zzb implements HsdpServicePrewarmListener {
    public HsdpServicePrewarmListenerStub() {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServicePrewarmListener");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        Bundle bundle;
        switch (code) {
            // Code 1 goes to onProgress and code 2 to onComplete; each reads one bundle in the
            // same way first.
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
            // Any other code returns false, so this stub does not claim the transaction.
            default:
                return false;
        }
    }
}
