package ads.internal;

import kotlin.coroutines.Continuation;

import request.RequestData;

import ze.N_2;

/**
 * SAM for executing a request.
 */
public interface RequestExecutor {
    /**
     * Takes an N_2 alongside the request; the result follows the suspend convention.
     */
    Object execute(RequestData requestData, N_2 scope, Continuation continuation);
}
