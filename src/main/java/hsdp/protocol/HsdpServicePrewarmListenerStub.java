package hsdp.protocol;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class HsdpServicePrewarmListenerStub extends zzb implements HsdpServicePrewarmListener {
    public HsdpServicePrewarmListenerStub() {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServicePrewarmListener");
    }

    /**
     * Same codes as HsdpServiceListenerStub, but under its own descriptor. Code 1 is onProgress,
     * code 2 onComplete, others return false.
     */
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        Bundle bundle;
        switch (i) {
            case 1:
                bundle = (Bundle)zzc.zza(parcel, Bundle.CREATOR);
                zzc.zzb(parcel);
                onProgress(bundle);
                return true;
            case 2:
                bundle = (Bundle)zzc.zza(parcel, Bundle.CREATOR);
                zzc.zzb(parcel);
                onComplete(bundle);
                return true;
            default:
                return false;
        }
    }
}
