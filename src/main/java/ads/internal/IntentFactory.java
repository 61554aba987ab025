package ads.internal;

import android.content.Intent;

import java.util.Map;

/**
 * SAM interface for creating an intent.
 */
public interface IntentFactory {
    /**
     * The metadata map is raw, so its key and value types are unchecked.
     */
    Intent createIntent(String s, String s2, String s3, Map metadata);
}
