// Stand-in for the device and its GL host, which Robolectric does not have: a device's EGL
// configs, and the surface life cycle that a GLSurfaceView's GL thread would drive. It plays
// these on the chooser and renderer that the activity itself handed to its GLSurfaceView.
package com.lorvetra.fancade.host;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.robolectric.util.ReflectionHelpers;

public final class Device {
    /** The attributes each config array gives, in this order. */
    private static final int[] ATTRIBS = {
        EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE,
        EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE, EGL10.EGL_SAMPLES
    };

    /** One of the device's configs, with its sizes in the order of ATTRIBS. */
    public static final class Config extends EGLConfig {
        public final int[] sizes;

        Config(int[] sizes) {
            this.sizes = sizes;
        }
    }

    private Device() {}

    /**
     * A device's EGL with the given configs, each {red, green, blue, alpha, depth, stencil,
     * samples}. eglChooseConfig hands them all back, as the chooser asks for no sizes;
     * eglGetConfigAttrib answers the seven sizes and fails for any other attribute. The rest of
     * EGL is not played. (A class, not a Proxy: a Proxy would initialise EGL10, whose constants
     * need the real EGL library.)
     */
    public static EGL10 egl(int[]... configs) {
        return new Egl(configs);
    }

    private static final class Egl implements EGL10 {
        private final int[][] configs;

        Egl(int[][] configs) {
            this.configs = configs;
        }

        @Override
        public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] out, int size, int[] count) {
            // Ignores the display and the requested attributes and hands back every config, unlike
            // real EGL, which returns only the configs that match the attribute list.
            count[0] = out == null ? configs.length : Math.min(size, configs.length);
            for (int i = 0; out != null && i < count[0]; i++) out[i] = new Config(configs[i]);
            return true;
        }

        @Override
        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            for (int i = 0; i < ATTRIBS.length; i++) {
                if (ATTRIBS[i] == attribute) {
                    value[0] = ((Config) config).sizes[i];
                    return true;
                }
            }
            // Any attribute other than the seven gives false, whereas real EGL answers every
            // standard config attribute.
            return false;
        }

        private static UnsupportedOperationException notPlayed() {
            return new UnsupportedOperationException("not played by the device stand-in");
        }

        /**
         * These calls and all the ones below throw here, whereas real EGL carries them out.
         */
        @Override public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { throw notPlayed(); }
        @Override public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { throw notPlayed(); }
        @Override public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { throw notPlayed(); }
        @Override public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { throw notPlayed(); }
        @Override public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { throw notPlayed(); }
        @Override public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { throw notPlayed(); }
        @Override public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { throw notPlayed(); }
        @Override public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int n, int[] count) { throw notPlayed(); }
        @Override public EGLContext eglGetCurrentContext() { throw notPlayed(); }
        @Override public EGLDisplay eglGetCurrentDisplay() { throw notPlayed(); }
        @Override public EGLSurface eglGetCurrentSurface(int which) { throw notPlayed(); }
        @Override public EGLDisplay eglGetDisplay(Object id) { throw notPlayed(); }
        @Override public int eglGetError() { throw notPlayed(); }
        @Override public boolean eglInitialize(EGLDisplay d, int[] version) { throw notPlayed(); }
        @Override public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { throw notPlayed(); }
        @Override public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { throw notPlayed(); }
        @Override public String eglQueryString(EGLDisplay d, int name) { throw notPlayed(); }
        @Override public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { throw notPlayed(); }
        @Override public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { throw notPlayed(); }
        @Override public boolean eglTerminate(EGLDisplay d) { throw notPlayed(); }
        @Override public boolean eglReleaseThread() { throw notPlayed(); }
        @Override public boolean eglWaitGL() { throw notPlayed(); }
        @Override public boolean eglWaitNative(int engine, Object bindTarget) { throw notPlayed(); }
    }

    /** The GLSurfaceView that the activity set as its content. */
    public static GLSurfaceView view(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (GLSurfaceView) content.getChildAt(0);
    }

    /**
     * Plays the GL thread's part for one surface: the view's chooser picks a config from egl, the
     * view's renderer is told the surface was created and changed to width x height, and draws
     * the given number of frames. Returns the chosen config.
     */
    public static EGLConfig surface(Activity activity, EGL10 egl, int width, int height, int frames) {
        GLSurfaceView view = view(activity);
        GLSurfaceView.EGLConfigChooser chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
        EGLConfig config = chooser.chooseConfig(egl, null);
        renderer.onSurfaceCreated(null, config);
        renderer.onSurfaceChanged(null, width, height);
        for (int i = 0; i < frames; i++) renderer.onDrawFrame(null);
        return config;
    }
}
