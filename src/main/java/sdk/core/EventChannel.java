package sdk.core;

import protocol.AdPlayback;

/**
 * Takes AdPlayback values through send and exposes a Ce.E_2 from getEvents.
 */
public interface EventChannel {
    void send(AdPlayback playback);

    Ce.E_2 getEvents();
}
