package sdk.core;

import protocol.EventBatch;
import protocol.EventMessage;

/**
 * Takes single EventMessage values or whole EventBatch values, and also offers flush and an events
 * accessor.
 */
public interface EventSink {
    void send(EventMessage message);

    Ce.E_2 getEvents();

    void sendBatch(EventBatch batch);

    void flush();
}
