package hsdp.protocol;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class HpoaServiceListenerStub extends zzb implements HpoaServiceListener {
    public HpoaServiceListenerStub() {
        super("com.google.android.play.core.hsdp.protocol.IHpoaServiceListener");
    }

    /**
     * Code 1 dispatches to onResult. Any other code returns false, which marks it as not handled
     * here.
     */
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // Reads must mirror what the sender wrote for code 1.
            Bundle bundle = (Bundle)zzc.zza(parcel, Bundle.CREATOR);
            zzc.zzb(parcel);
            onResult(bundle);
            return true;
        }
        return false;
    }
}
