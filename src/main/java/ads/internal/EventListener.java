package ads.internal;

import pe.a_2;

/**
 * SAM for handling an event.
 */
public interface EventListener {
    /**
     * Called synchronously with one event; nothing is returned to the caller.
     */
    void onEvent(a_2 event);
}
