/*
 * Abstract receiving-side base for HpoaService, plus asInterface, which maps an IBinder to an
 * HpoaService: null gives null, a local object implementing HpoaService under the service
 * descriptor is returned directly, and any other binder is wrapped in HpoaServiceProxy.
 */
package hsdp.protocol;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class HpoaServiceStub extends zzb implements HpoaService {
    public static HpoaService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        if (queryLocalInterface instanceof HpoaService) {
            return (HpoaService) queryLocalInterface;
        }

        return new HpoaServiceProxy(iBinder);
    }

    protected HpoaServiceStub() {
        super("com.google.android.play.core.hsdp.protocol.IHpoaService");
    }
}
