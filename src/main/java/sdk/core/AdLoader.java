/*
 * Contract for a loader of one ad format, identified by protobuf h_2 ad ids. canLoad, getFormat
 * and isReady answer directly. init, load, render and show each take a trailing continuation and
 * return Object.
 */
package sdk.core;

import android.content.Context;
import android.webkit.WebView;

import com.google.protobuf.h_2;

import sdk.model.AdFormat;
import sdk.model.AdView;

public interface AdLoader {
    boolean canLoad(h_2 adId);

    Object init(Context context, fe.e_2 continuation);

    Object load(h_2 adId, fe.e_2 continuation);

    Object render(h_2 adId, WebView webView, AdView adView, fe.e_2 continuation);

    Object show(h_2 adId, boolean flag, fe.e_2 continuation);

    AdFormat getFormat();

    boolean isReady();
}
