/*
 * Hosts the native engine in an activity. The library loads with the class, onCreate builds an
 * OpenGL ES 2 GLSurfaceView whose config chooser and renderer wrapper both take this activity, and
 * pause and resume are passed on to the view. A deep link from the launching intent or a later one
 * is kept until the renderer, on the GL thread, calls openPendingDeeplink, and the activity's lock
 * covers both threads. The stall watchdog is built in onCreate but only started from onDidInit.
 */
package com.lorvetra.fancade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

public class Fancade extends Activity {
    static {
        // Runs once when the class loads, so the native methods below are bound before any
        // instance exists.
        System.loadLibrary("fancade");
    }

    // Read by StallWatchdog when it takes a snapshot.
    static int adInitializing;
    static int adjustInitializing;
    static int consentFlowActive;
    static int adShowing;
    int gamesSignInPending;

    private GLSurfaceView view;
    private StallWatchdog stallWatchdog;
    private String pendingDeeplink;

    static int isAdLoading() {
        // No ad loader is part of this build, so none is ever loading.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepDeeplink(getIntent());
        view = new GLSurfaceView(this);
        // This call and the chooser must both be set before setRenderer, which starts the GL
        // thread.
        view.setEGLContextClientVersion(2);
        view.setEGLConfigChooser(new EglConfigChooser(this));
        view.setRenderer(new RendererWrapper(this));
        setContentView(view);
        stallWatchdog = new StallWatchdog.Builder()
            .setListener(snapshot -> Log.w("fancade", "UI stall: " + snapshot))
            .build(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        keepDeeplink(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    private synchronized void keepDeeplink(Intent intent) {
        // An intent without data leaves a kept link alone, while a newer link replaces one that
        // has not yet been opened.
        if (intent.getData() != null) pendingDeeplink = intent.getDataString();
    }

    /** Called by RendererWrapper on the GL thread once the engine is initialised. */
    void onDidInit(Context context) {
        stallWatchdog.start();
    }

    /** Called by RendererWrapper on the GL thread; hands a kept deep link to the engine once. */
    synchronized void openPendingDeeplink() {
        if (pendingDeeplink != null) {
            app_open_deeplink(pendingDeeplink);
            pendingDeeplink = null;
        }
    }

    public static native void app_fcm_message(String title, String body, String dataJson);
    public static native void app_set_fcm_token(String token, String androidId);
    public static native void app_open_deeplink(String url);
}
