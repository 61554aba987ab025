/*
 * Binder interface where one call sends a bundle with a reply listener and two calls send only a
 * bundle.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface HpoaService extends IInterface {
    void requestWithCallback(Bundle bundle, HpoaServiceListener listener);

    void notifyEvent(Bundle bundle);

    void reportEvent(Bundle bundle);
}
