package app.games.callbacks;

import android.os.IInterface;

import com.google.android.gms.internal.games_v2.zzaf;

public interface ParcelableSource extends IInterface {
    /**
     * GamesClientStub writes the result with writeToParcel, so this must not return null.
     */
    zzaf getParcelableResult();
}
