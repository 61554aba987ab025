package ads.internal;

import bridge.InvokeTarget;

import kotlin.coroutines.Continuation;

/**
 * SAM for invoking a target with arguments.
 */
public interface InvokeExecutor {
    /**
     * Arguments come as an array, so their count is checked only at runtime.
     */
    Object invoke(InvokeTarget target, Object[] args, Continuation continuation);
}
