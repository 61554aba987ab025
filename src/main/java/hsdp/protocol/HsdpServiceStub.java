/*
 * Abstract receiving-side base for HsdpService, plus asInterface, which maps an IBinder to an
 * HsdpService: null gives null, a local object implementing HsdpService under the service
 * descriptor is returned directly, and any other binder is wrapped in HsdpServiceProxy.
 */
package hsdp.protocol;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class HsdpServiceStub extends zzb implements HsdpService {
    public static HsdpService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (queryLocalInterface instanceof HsdpService) {
            return (HsdpService) queryLocalInterface;
        }

        return new HsdpServiceProxy(iBinder);
    }

    protected HsdpServiceStub() {
        super("com.google.android.play.core.hsdp.protocol.IHsdpService");
    }
}
