/*
 * Client-side proxy that turns each HpoaService call into a transaction on the wrapped IBinder: it
 * takes a parcel from the base class, writes the bundle and any listener, then sends it with a
 * method code, 1 for requestWithCallback, 2 for notifyEvent and 3 for reportEvent. Any thrown
 * exception leaves each method unchanged through rethrow, even checked ones the methods do not
 * declare.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public final class HpoaServiceProxy extends zza implements HpoaService {

    /**
     * Package-private; instances come from HpoaServiceStub.asInterface when the binder has no
     * local HpoaService.
     */
    HpoaServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.hsdp.protocol.IHpoaService");
    }

    // hsdp/protocol/HpoaService
    @Override
    public final void requestWithCallback(Bundle bundle, HpoaServiceListener listener) {
        try {
            Parcel parcel = zza();
            // The bundle is written before the listener, and a parcel is read in write order, so
            // the receiver must read them in that order too.
            zzc.zzc(parcel, bundle);
            zzc.zzd(parcel, listener);
            zzb(1, parcel);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // hsdp/protocol/HpoaService
    @Override
    public final void notifyEvent(Bundle bundle) {
        try {
            Parcel parcel = zza();
            zzc.zzc(parcel, bundle);
            zzb(2, parcel);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // hsdp/protocol/HpoaService
    @Override
    public final void reportEvent(Bundle bundle) {
        try {
            Parcel parcel = zza();
            zzc.zzc(parcel, bundle);
            zzb(3, parcel);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(thrown) so the compiler sees the
        // method end.
        throw (T) thrown;
    }
}
