/*
 * Starts the real activity with a view intent and plays two surfaces through Device. It then
 * checks the order of the engine calls, which it reads back from the log.
 */
package com.lorvetra.fancade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import com.lorvetra.fancade.host.Device;

import java.util.List;
import java.util.stream.Collectors;

import javax.microedition.khronos.egl.EGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FancadeTest {
    /**
     * Engine calls are observed as log lines under the fancade tag that start with "engine: ".
     */
    static List<String> engineCalls() {
        return ShadowLog.getLogsForTag("fancade").stream()
            .map(log -> log.msg).filter(msg -> msg.startsWith("engine: ")).collect(Collectors.toList());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void startsTheEngineOnTheHostsSurfaceAndOpensTheDeepLinkOnce() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fancade://play/abc"));
        Fancade game = Robolectric.buildActivity(Fancade.class, intent).setup().get();
        GLSurfaceView view = Device.view(game);
        // The chooser and renderer are private fields of GLSurfaceView, so the test reads them by
        // reflection.
        assertTrue(ReflectionHelpers.getField(view, "mEGLConfigChooser") instanceof EglConfigChooser);
        assertTrue(ReflectionHelpers.getField(view, "mRenderer") instanceof RendererWrapper);

        EGL10 egl = Device.egl(new int[] {8, 8, 8, 8, 24, 8, 0});
        Device.surface(game, egl, 720, 1280, 1);
        Device.surface(game, egl, 1280, 720, 0);
        // The first surface initialises the engine, opens the kept link, reports 720x1280 at
        // hdpi's density 1.5 and draws its one frame. The second reports init_or_resume again but
        // with no link, since the link was cleared, and draws no frame.
        assertEquals(List.of(
            "engine: init_or_resume",
            "engine: app_open_deeplink [fancade://play/abc]",
            "engine: on_surface_changed 720x1280 density 1.5",
            "engine: on_draw_frame",
            "engine: init_or_resume",
            "engine: on_surface_changed 1280x720 density 1.5"),
            engineCalls());
    }
}
