package ads.internal;

import java.util.Map;

/**
 * SAM for checking strings against a map.
 */
public interface HeaderCheck {
    /**
     * All three strings and the raw header map are checked in one call.
     */
    boolean checkHeaders(String method, String value, String url, Map headers);
}
