/*
 * Forwards GLSurfaceView renderer callbacks, which run on the render thread, to static native
 * functions. On surface creation it runs native init, then tells the Fancade activity and opens
 * any pending deeplink, in that order. On a size change it passes the pixel size and the display
 * density. On each frame it calls native draw. The context must be a Fancade.
 */
package com.lorvetra.fancade;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class RendererWrapper implements GLSurfaceView.Renderer {
    private final Context context;

    public RendererWrapper(Context context) {
        this.context = context;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        Log.v("fancade", "Renderer.onSurfaceCreated");
        RendererWrapper.init_or_resume();
        ((Fancade) context).onDidInit(context);
        ((Fancade) context).openPendingDeeplink();
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        Log.v("fancade", "Renderer.onSurfaceChanged");
        RendererWrapper.on_surface_changed(width, height, context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        RendererWrapper.on_draw_frame();
    }

    public static native void init_or_resume();
    public static native void on_surface_changed(int width, int height, float density);
    public static native void on_draw_frame();
}
