/*
 * Runs EglConfigChooser against Device's listed configs, each given as {red, green, blue, alpha,
 * depth, stencil, samples}. The chooser's order is 8-bit RGB with depth 24 and stencil 8 first,
 * then 8-bit RGB with depth 16, and otherwise an error dialog.
 */
package com.lorvetra.fancade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.lorvetra.fancade.host.Device;

import javax.microedition.khronos.egl.EGLConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EglConfigChooserTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private int[] choose(int[]... configs) {
        EGLConfig chosen = new EglConfigChooser(activity).chooseConfig(Device.egl(configs), null);
        // A null result means nothing matched; otherwise the chosen config's sizes are returned
        // for comparison.
        return chosen == null ? null : ((Device.Config) chosen).sizes;
    }

    @Test
    public void picksTheSmallestConfigWithDepth24AndStencil8() {
        int[] big = {8, 8, 8, 8, 32, 8, 4};
        int[] fit = {8, 8, 8, 0, 24, 8, 0};
        int[] noStencil = {8, 8, 8, 0, 24, 0, 0};
        // big also has depth 24 and stencil 8 but is larger in alpha, depth and samples, and
        // noStencil has stencil 0, so fit is chosen.
        assertArrayEquals(fit, choose(big, fit, noStencil));
    }

    @Test
    public void fallsBackToDepth16WithoutStencil() {
        int[] depth16 = {8, 8, 8, 0, 16, 0, 0};
        // The 5-6-5 config has depth 24 and stencil 8 but not 8-bit RGB, so it is passed over for
        // the depth 16 config.
        assertArrayEquals(depth16, choose(new int[] {5, 6, 5, 0, 24, 8, 0}, depth16));
    }

    @Test
    public void showsTheErrorDialogWhenNothingMatches() throws Exception {
        // chooseConfig parks its (GL) thread after asking the UI thread for the dialog.
        Thread gl = new Thread(() -> choose(new int[] {5, 6, 5, 0, 16, 0, 0}));
        gl.setDaemon(true);
        gl.start();
        // Waits up to two seconds of real time, running the main looper each round so the posted
        // dialog gets shown.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This device does not meet Fancade's minimum OpenGL requirement (8 bit RGB colors and 16 bit depth buffer)",
            shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test expects the looper to throw IllegalArgumentException when it runs the button's
        // click.
        assertThrows(IllegalArgumentException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }
}
