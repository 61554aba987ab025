/*
 * Client-side proxy that writes each HsdpService call into a parcel and sends it over the wrapped
 * IBinder with a method code: 1 for prewarmPackages, 2 for startSession, 4 for fetchConfig.
 * Arguments are written in parameter order, and the receiver must read them back in that same
 * order. RemoteException is declared here and passes straight out.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

import java.util.List;

public final class HsdpServiceProxy extends zza implements HsdpService {

    /**
     * Package-private; instances come from HsdpServiceStub.asInterface when the binder has no
     * local HsdpService.
     */
    HsdpServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
    }

    // hsdp/protocol/HsdpService
    @Override
    public final void prewarmPackages(String packageName, List packages, HsdpServicePrewarmListener listener) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(packageName);
        // writeTypedList expects Parcelable elements, and the raw List is not checked when
        // compiling, so callers must pass Parcelables.
        parcel.writeTypedList(packages);
        zzc.zzd(parcel, listener);
        zzb(1, parcel);
    }

    // hsdp/protocol/HsdpService
    @Override
    public final void startSession(String sessionId, String packageName, String params, Bundle request, HsdpServiceListener listener) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(sessionId);
        parcel.writeString(packageName);
        parcel.writeString(params);
        zzc.zzc(parcel, request);
        zzc.zzd(parcel, listener);
        zzb(2, parcel);
    }

    // hsdp/protocol/HsdpService
    @Override
    public final void fetchConfig(Bundle request, HsdpServiceListener listener) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzc(parcel, request);
        zzc.zzd(parcel, listener);
        // fetchConfig sends code 4, not 3; codes tell the receiver which method was called, so
        // they must match its numbering.
        zzb(4, parcel);
    }
}
