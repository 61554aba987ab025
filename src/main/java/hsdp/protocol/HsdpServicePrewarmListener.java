package hsdp.protocol;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Listener for prewarmPackages. onProgress may repeat before onComplete.
 */
public interface HsdpServicePrewarmListener extends IInterface {
    void onProgress(Bundle bundle);

    void onComplete(Bundle bundle);
}
