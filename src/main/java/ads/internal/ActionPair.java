/*
 * Declares two continuation-taking calls: a plain fetch and a processing step for process info.
 */
package ads.internal;

import kotlin.coroutines.Continuation;

import proto.ProcessInfo;

public interface ActionPair {
    Object fetch(Continuation continuation);

    Object process(ProcessInfo request, Continuation continuation);
}
