/*
 * Binder interface whose single method receives a result bundle.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface HpoaServiceListener extends IInterface {
    void onResult(Bundle bundle);
}
