/*
 * Binder listener receiving progress bundles and completion bundles.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface HsdpServiceListener extends IInterface {
    void onProgress(Bundle bundle);

    void onComplete(Bundle bundle);
}
