package sdk.core;

import org.json.JSONArray;

import pe.q_2;

/**
 * Remote operations for initialising, storing and tracking, pinging, loading assets and sending
 * requests. Every method takes a trailing continuation and returns Object.
 */
public interface RemoteApi {
    Object initialize(fe.e_2 continuation);

    Object store(String key, String value, fe.e_2 continuation);

    Object track(String name, String value, boolean flag, fe.e_2 continuation);

    Object sendPing(String url, fe.e_2 continuation);

    Object loadAsset(String url, fe.e_2 continuation);

    /**
     * request additionally takes a JSONArray of items, two ints and a q_2 callback.
     */
    Object request(String url, JSONArray items, int first, int second, q_2 callback, fe.e_2 continuation);
}
