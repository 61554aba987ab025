package ads.internal;

import kotlin.coroutines.Continuation;

import proto.ProcessInfo;

/**
 * Source of the current state.
 */
public interface StateSource {
    /**
     * currentState answers at once; loadState may suspend and returns via the continuation.
     */
    ProcessInfo currentState();

    Object loadState(Continuation continuation);
}
