/*
 * Receives a callback outcome, either a result or an error message.
 */
package ads.internal;

import proto.CallbackResult;

/**
 * Callback outcome handling.
 */
public interface CallbackHandler {
    void onResult(CallbackResult result);

    void onError(String message);
}
