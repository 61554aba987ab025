/*
 * Binder interface with three calls that each take a listener: prewarmPackages with a package name
 * and a list, startSession with three strings and a request bundle, and fetchConfig with a bundle.
 */
package hsdp.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface HsdpService extends IInterface {
    void prewarmPackages(String packageName, List packages, HsdpServicePrewarmListener listener) throws RemoteException;

    void startSession(String sessionId, String packageName, String params, Bundle request, HsdpServiceListener listener) throws RemoteException;

    void fetchConfig(Bundle request, HsdpServiceListener listener) throws RemoteException;
}
