/*
 * Answers incoming binder transactions for a client object: code 1001 replies with the Parcelable
 * from getParcelableResult, and any other code returns false as unhandled.
 */
package app.games.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.games_v2.zzb;
import com.google.android.gms.internal.games_v2.zzc;

public abstract class GamesClientStub extends zzb implements ParcelableSource {
    public GamesClientStub() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1001) {
            return false;
        }
        Parcelable parcelableResult = getParcelableResult();
        reply.writeNoException();
        int ignored = zzc.zza;
        // The 1 marks a non-null value ahead of the parcelable, so getParcelableResult must not
        // return null.
        reply.writeInt(1);
        parcelableResult.writeToParcel(reply, 1);
        return true;
    }
}
