// Stand-in for the host that starts the game: launches the launcher activity under Robolectric
// with an optional deep link (-Dlink=...), plays a device's GL surface on it (Device), and prints what the
// engine stand-in received.
package com.lorvetra.fancade.host;

import android.content.Intent;
import android.net.Uri;

import com.lorvetra.fancade.Fancade;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

public final class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() {
            // The sandbox loads its own copy of this class, so the link comes as a system property.
            String link = System.getProperty("link", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, link.isEmpty() ? null : Uri.parse(link));
            Fancade game = Robolectric.buildActivity(Fancade.class, intent).setup().get();
            // A typical phone: 8-bit RGB with 24-bit depth and 8-bit stencil, and a 16-bit one.
            Device.surface(game, Device.egl(new int[] {8, 8, 8, 8, 24, 8, 0}, new int[] {5, 6, 5, 0, 16, 0, 0}),
                1080, 2340, 3);
            ShadowLog.getLogsForTag("fancade").forEach(log -> System.out.println("fancade: " + log.msg));
        }
    }
}
