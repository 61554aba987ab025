/*
 * Merges two WebViewClients so a WebView sees one client. On each callback the fallback's return
 * value is discarded, and whatever the primary returns is passed back. Wrappers can nest because
 * the primary may itself be a LoggingWebViewClient, and the two URL-override methods walk such
 * chains with a forced flag so that each nested fallback is still told about the URL. handleCall
 * separately exposes the wrapped clients to a script host by action name and dispatches every
 * other action through CallDispatch.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/**
 * Calls the fallback client first and reports its failures, then lets the primary client
 * (or the default WebViewClient behaviour) handle the callback.
 */
public final class LoggingWebViewClient extends WebViewClient implements CallHandler, WebClientMarker {

    /**
     * TAG labels every diagnostic report from this class; the two action names are matched with
     * equals in handleCall.
     */
    public static final String TAG = StringFog.decrypt("", "");
    public static final String ACTION_PRIMARY = StringFog.decrypt("", "");
    public static final String ACTION_SECONDARY = StringFog.decrypt("", "");
    /**
     * primaryClient may be null, and then WebViewClient's own behaviour is used. fallbackClient is
     * called with no null check, so a null fallback throws on every callback; that exception is
     * caught and reported, and the primary still runs.
     */
    public final WebViewClient primaryClient;
    public final WebViewClient fallbackClient;

    public LoggingWebViewClient(WebViewClient primaryClient, WebViewClient fallbackClient) {
        this.primaryClient = primaryClient;
        this.fallbackClient = fallbackClient;
    }

    /**
     * The primary action name is checked before the secondary one, and a match returns the wrapped
     * client itself. Any other action goes to a new CallDispatch and the method returns null. A
     * null action fails on equals; that exception, like any other, is logged with the host's
     * context and the method returns null.
     */
    @Override
    public Object handleCall(ScriptHost host, String action, ArrayList args, InvokeContext context, CallbackHandler logHandler) {
        try {
            if (action.equals(ACTION_PRIMARY)) {
                return primaryClient;
            }
            if (action.equals(ACTION_SECONDARY)) {
                return fallbackClient;
            }
            // Dispatched calls return nothing to the caller; only the two client lookups produce a
            // non-null result.
            new CallDispatch(host, logHandler, TAG, action).dispatch(host.context());
        } catch (Exception e) {
            Logger.log(
                    host.context(),
                    Texts.join("", "",
                            Messages.format("", "",
                                    new StringBuilder(), action)),
                    e,
                    null
            );
        }
        return null;
    }

    /**
     * This is the pattern used by most callbacks below. The fallback runs inside a Throwable catch
     * that only reports the failure, while the primary or default call is not wrapped, so its
     * exceptions reach the WebView.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            fallbackClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        // A null primary falls back to the superclass implementation, so the WebView still gets
        // standard handling.
        if (primaryClient != null) {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            fallbackClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }
        // Unlike most callbacks, the primary call here is wrapped, but only Error is caught; a
        // RuntimeException from the primary still propagates.
        try {
            if (primaryClient != null) {
                primaryClient.onFormResubmission(view, dontResend, resend);
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        } catch (Error e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            fallbackClient.onLoadResource(view, url);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            fallbackClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            fallbackClient.onPageFinished(view, url);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            fallbackClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            fallbackClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        // Both calls in this callback catch any Throwable, so neither client can throw out of a
        // client-certificate request.
        try {
            if (primaryClient != null) {
                primaryClient.onReceivedClientCertRequest(view, request);
            } else {
                super.onReceivedClientCertRequest(view, request);
            }
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            fallbackClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            fallbackClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * The fallback's boolean is discarded. With no primary, the method returns true instead of
     * asking the superclass, which tells the WebView the lost render process was handled rather
     * than letting the app crash.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            fallbackClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            return primaryClient.onRenderProcessGone(view, detail);
        }
        return true;
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            fallbackClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message dontResend, Message resend) {
        try {
            fallbackClient.onTooManyRedirects(view, dontResend, resend);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onTooManyRedirects(view, dontResend, resend);
        } else {
            super.onTooManyRedirects(view, dontResend, resend);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            fallbackClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * The fallback's response is computed and dropped. Only the primary, or the default (null,
     * meaning load normally), decides whether the request is intercepted.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            fallbackClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, url);
        }

        return super.shouldInterceptRequest(view, url);
    }

    /**
     * The same split applies to key events: the fallback is notified, but only the primary's or
     * the default's boolean is returned.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            fallbackClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            return primaryClient.shouldOverrideKeyEvent(view, event);
        }

        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Both public override entries start the chain with isFallback false; true is passed only when
     * one wrapper forwards into a nested wrapper.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrl(view, url, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideRequest(view, request, false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            fallbackClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            fallbackClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, request);
        }

        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Returns true, claiming the navigation, when the fallback returns true or isFallback is set.
     * In that case a nested wrapper in primaryClient is called with isFallback true, and its
     * result is ignored. Otherwise the primary decides, and if it is null or throws, the
     * superclass answer is returned. Example: wrapper A has fallback F1 returning false and
     * primary wrapper B, whose fallback F2 returns true. F1 says false, so A calls
     * B.shouldOverrideUrlLoading, which enters here with false; F2 says true, so B returns true
     * and A returns true.
     */
    public boolean shouldOverrideRequest(WebView view, WebResourceRequest request, boolean isFallback) {
        try {
            // The fallback is called before isFallback is checked, so it always sees the request,
            // even when the result is already forced to true.
            if (fallbackClient.shouldOverrideUrlLoading(view, request) || isFallback) {
                // Forwarding with true makes each fallback further down a chain of wrappers see
                // the request, and makes each nested wrapper also report true.
                if (primaryClient instanceof LoggingWebViewClient) {
                    ((LoggingWebViewClient) primaryClient).shouldOverrideRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        // A Throwable from the fallback or from the nested forward is reported and then treated
        // like a false answer, so control reaches the primary.
        if (primaryClient != null) {
            try {
                return primaryClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Follows the same flow as shouldOverrideRequest for the string overload, with one difference
     * in how the primary is consulted.
     */
    public boolean shouldOverrideUrl(WebView view, String url, boolean isFallback) {
        try {
            if (fallbackClient.shouldOverrideUrlLoading(view, url) || isFallback) {
                if (primaryClient instanceof LoggingWebViewClient) {
                    ((LoggingWebViewClient) primaryClient).shouldOverrideUrl(view, url, true);
                }
                return true;
            }
        } catch (Throwable e) {
            Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
        }

        // A primary whose class is exactly WebViewClient is skipped and the superclass answer is
        // used instead; any subclass, including a nested wrapper, is still called.
        if (primaryClient != null && !primaryClient.getClass().equals(WebViewClient.class)) {
            try {
                return primaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                Diagnostics.report(TAG, StringFog.decrypt("", ""), e, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
