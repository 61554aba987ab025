/*
 * Chooses the EGL framebuffer config for a GLSurfaceView. It lists configs that can render OpenGL
 * ES 2 to a window surface, then picks among them by minimum channel sizes. The first pass needs
 * 8-bit RGB, a 24-bit depth buffer and an 8-bit stencil buffer; the fallback needs 8-bit RGB and a
 * 16-bit depth buffer. If neither pass finds a config, it shows a non-cancelable alert on the UI
 * thread and blocks the calling thread, so the context must be an Activity.
 */
package com.lorvetra.fancade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Filter passed to eglChooseConfig: ES2-renderable, window surface, no transparency,
     * terminated by EGL_NONE. EGL treats the sample count as a minimum, so 0 still admits
     * multisampled configs and leaves the choice to findBestConfig.
     */
    private static int[] configAttribs = new int[]{
        EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
        EGL10.EGL_TRANSPARENT_TYPE, EGL10.EGL_NONE,
        EGL10.EGL_SAMPLES, 0,
        EGL10.EGL_NONE
    };

    private final Context context;
    /**
     * One scratch array reused by every getConfigAttrib call, so each value is copied out before
     * the next query overwrites it.
     */
    private int[] attribValue = new int[1];

    public EglConfigChooser(Context context) {
        this.context = context;
    }

    /**
     * Every caller passes 0 as the default, so an attribute that cannot be read counts as size 0
     * and fails any nonzero minimum.
     */
    private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attrib, int defaultValue) {
        if (egl.eglGetConfigAttrib(display, config, attrib, attribValue)) {
            return attribValue[0];
        } else {
            return defaultValue;
        }
    }

    /**
     * Keeps a config only if it meets every minimum and is no larger in any of
     * the seven sizes than the current pick. The first match always wins at first, since the bests
     * start at MAX_VALUE. A later config replaces it only if it is equal or smaller in all seven,
     * and ties go to the later config. A config smaller in one size but larger in another never
     * replaces it, so the result depends on array order. Returns null for an empty array or when
     * nothing matches.
     */
    public EGLConfig findBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs,
                                int reqRed, int reqGreen, int reqBlue, int reqAlpha, int reqDepth, int reqStencil, int reqMsaa) {

        int bestRed = Integer.MAX_VALUE;
        int bestGreen = Integer.MAX_VALUE;
        int bestBlue = Integer.MAX_VALUE;
        int bestAlpha = Integer.MAX_VALUE;
        int bestDepth = Integer.MAX_VALUE;
        int bestStencil = Integer.MAX_VALUE;
        int bestMsaa = Integer.MAX_VALUE;

        EGLConfig bestConfig = null;
        for (EGLConfig config : configs) {
            int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
            int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
            int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
            int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
            int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            int msaa = getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLES, 0);
            // With the first-pass minimums, 8,8,8,8,24,8,0 (RGBA, depth, stencil, samples) is
            // taken first. A later 8,8,8,0,24,8,0 replaces it because it is no larger in any size.
            // A 5,6,5,0,24,8,0 is rejected because it is below the minimums.
            if (red >= reqRed && green >= reqGreen && blue >= reqBlue && alpha >= reqAlpha && depth >= reqDepth && stencil >= reqStencil && msaa >= reqMsaa &&
                red <= bestRed && green <= bestGreen && blue <= bestBlue && alpha <= bestAlpha && depth <= bestDepth && msaa <= bestMsaa && stencil <= bestStencil) {
                bestRed = red;
                bestGreen = green;
                bestBlue = blue;
                bestAlpha = alpha;
                bestDepth = depth;
                bestStencil = stencil;
                bestMsaa = msaa;
                bestConfig = config;
            }
        }
        return bestConfig;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        EGLConfig result = null;

        int[] configsNum = new int[1];
        // With a null array and size 0, this call only writes the number of matching configs into
        // configsNum.
        egl.eglChooseConfig(display, EglConfigChooser.configAttribs, null, 0, configsNum);

        int numConfigs = configsNum[0];
        Log.v("fancade", numConfigs + " EGL configurations available");

        if (numConfigs > 0) {
            EGLConfig configs[] = new EGLConfig[numConfigs];
            // The second call fills the array, now sized from that count.
            egl.eglChooseConfig(display, EglConfigChooser.configAttribs, configs, configs.length, configsNum);

            // Alpha and sample minimums are 0, so any alpha size or sample count passes the first
            // pass.
            result = findBestConfig(egl, display, configs, 8, 8, 8, 0, 24, 8, 0);

            if(result == null) {
                Log.v("fancade", "Attempting fallback to 16 bit depth buffer");
                // The fallback drops the stencil requirement to 0 and the depth requirement to 16
                // bits, keeping 8-bit RGB.
                result = findBestConfig(egl, display, configs, 8, 8, 8, 0, 16, 0, 0);
            }

        }

        if (result != null) {
            // The attributes are read again here only to log the chosen config's sizes.
            int red = getConfigAttrib(egl, display, result, EGL10.EGL_RED_SIZE, 0);
            int green = getConfigAttrib(egl, display, result, EGL10.EGL_GREEN_SIZE, 0);
            int blue = getConfigAttrib(egl, display, result, EGL10.EGL_BLUE_SIZE, 0);
            int alpha = getConfigAttrib(egl, display, result, EGL10.EGL_ALPHA_SIZE, 0);
            int depth = getConfigAttrib(egl, display, result, EGL10.EGL_DEPTH_SIZE, 0);
            int stencil = getConfigAttrib(egl, display, result, EGL10.EGL_STENCIL_SIZE, 0);
            int msaa = getConfigAttrib(egl, display, result, EGL10.EGL_SAMPLES, 0);
            Log.v("fancade", String.format("Chosen EGLConfig: %d,%d,%d,%d,%d,%d,%d", red, green, blue, alpha, depth, stencil, msaa));
            return result;
        }

        Log.v("fancade", "Could not find a matching EGLConfig");
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Error");
                builder.setMessage("This device does not meet Fancade's minimum OpenGL requirement (8 bit RGB colors and 16 bit depth buffer)").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The exception is thrown on the UI thread from the click handler, not on
                        // the thread waiting below.
                        throw new IllegalArgumentException("Could not find a matching EGLConfig");
                    }
                });
                builder.create().show();
            }
        });

        // Blocks the render thread on this object's monitor after the alert is posted. An
        // interrupt or other exception is swallowed, after which null is returned.
        synchronized (this) {
            try {
                this.wait();
            } catch (Exception ignore) {}
        }

        // we should never get here!
        // (the app should be terminated before the thread even returns)
        return null;
    }
}
