package sdk.core;

import com.google.protobuf.h_2;

import java.util.Map;

import sdk.model.AdCampaign;

/**
 * Maps String keys to protobuf h_2 sessions and sessions to AdCampaign values, and also offers a
 * raw Map from getAll.
 */
public interface SessionStore {
    h_2 findSession(String key);

    void putSession(String key, h_2 session);

    AdCampaign getCampaign(h_2 session);

    void store(h_2 session, AdCampaign campaign);

    boolean contains(h_2 session);

    Map getAll();

    void remove(h_2 session);
}
