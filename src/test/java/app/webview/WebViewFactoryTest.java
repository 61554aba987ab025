/*
 * Checks all three settings that createWebView applies. The cookie setting is read back through a
 * shadowed CookieManager, which every getInstance call in the test returns.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ids.ViewIds;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewFactoryTest.ShadowThirdPartyCookies.class)
public class WebViewFactoryTest {
    /** Robolectric's cookie manager ignores third-party settings; this one keeps them per view. */
    @Implements(CookieManager.class)
    public static class ShadowThirdPartyCookies {
        /**
         * There is a single static instance, so the factory and the assertion get the same manager
         * and see the same set.
         */
        private static final CookieManager manager = new RoboCookieManager() {
            // The set is keyed by the view object, since WebView does not override equals.
            private final Set<WebView> accepting = new HashSet<>();

            @Override
            public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
                if (accept) accepting.add(webView); else accepting.remove(webView);
            }

            @Override
            public boolean acceptThirdPartyCookies(WebView webView) {
                return accepting.contains(webView);
            }
        };

        @Implementation
        protected static CookieManager getInstance() {
            return manager;
        }
    }

    @Test
    public void createsTheAdWebViewWithItsIdMixedContentAndThirdPartyCookies() {
        // createWebView sits in a Kotlin companion object without JvmStatic, so Java reaches it
        // through Companion.
        WebView webView = WebViewFactory.Companion.createWebView(RuntimeEnvironment.getApplication());
        assertEquals(ViewIds.webView, webView.getId());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
        assertTrue(CookieManager.getInstance().acceptThirdPartyCookies(webView));
    }
}
