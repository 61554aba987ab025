package ads.internal;

import kotlin.coroutines.Continuation;

import proto.EventProtos;

/**
 * SAM for fetching event-specific data.
 */
public interface EventFetch {
    /**
     * Suspend-style; the event type decides which data is fetched.
     */
    Object fetchEvent(EventProtos.EventType eventType, Continuation continuation);
}
