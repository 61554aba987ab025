package sdk.core;

import com.google.protobuf.h_2;

import protocol.ClientInfo;
import protocol.ClientState;

/**
 * Keeps ClientState values under protobuf h_2 keys and also exposes a ClientInfo.
 */
public interface ProtoStore {
    void clear(h_2 key);

    ClientState load(h_2 key);

    void remove(h_2 key);

    void save(h_2 key, ClientState state);

    ClientInfo getInfo();
}
