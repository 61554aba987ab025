/*
 * Holds one zzaf value and returns it unchanged from zzb.
 */
package app.games.callbacks;

import com.google.android.gms.internal.games_v2.zzaf;

final class ResultAdapter extends ResultSupplier {
    final zzaf result;

    ResultAdapter(zzaf result) {
        this.result = result;
    }

    @Override
    public final zzaf zzb() {
        return result;
    }
}
