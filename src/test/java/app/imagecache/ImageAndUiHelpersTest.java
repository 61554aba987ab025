/*
 * Tests small image and UI helpers under Robolectric: hex color parsing, dp and px conversion at
 * hdpi, bitmap decoding from streams, a suspending toast, and a dialog click wrapper that stops
 * forwarding once its window detaches. Suspend functions are called from Java through runBlocking,
 * with the continuation passed explicitly.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageAndUiHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A stream that records whether it was closed. */
    private static final class Input extends ByteArrayInputStream {
        boolean closed;

        Input(byte[] bytes) {
            super(bytes);
        }

        @Override
        public void close() {
            // Only records the call. ByteArrayInputStream's own close does nothing, so skipping
            // super changes nothing.
            closed = true;
        }
    }

    /**
     * Encodes a blank ARGB image of the given size with ImageIO, so the tests need no image files.
     */
    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void parsesHexColorsInBothLengths() {
        // Eight digits are read as RRGGBBAA and returned as ARGB, so alpha 44 moves in front of
        // 112233.
        assertEquals(0x44112233, DimensionUtils.INSTANCE.parseHexColor("11223344"));
        // Six digits get full alpha, FF.
        assertEquals(0xFF112233, DimensionUtils.INSTANCE.parseHexColor("112233"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void convertsDpAndPxAndGivesZeroForNonPositiveValuesOrNoContext() {
        // hdpi is density 1.5, so 3 dp gives 4.5, which comes out as 5 px.
        assertEquals(5, DimensionUtils.INSTANCE.dpToPx(3, context));
        assertEquals(0, DimensionUtils.INSTANCE.dpToPx(0, context));
        assertEquals(0, DimensionUtils.INSTANCE.dpToPx(-4, context));
        // A null context gives 0 instead of failing.
        assertEquals(0, DimensionUtils.INSTANCE.dpToPx(3, null));
        // 3 px divided by 1.5 is exactly 2 dp.
        assertEquals(2f, DimensionUtils.INSTANCE.pxToDp(3, context), 0f);
        assertEquals(0f, DimensionUtils.INSTANCE.pxToDp(-3, context), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: the legacy shadows decode junk too
    public void decodesPngBytesAndGivesNullForJunkClosingTheStream() throws Exception {
        Input pngInput = new Input(png(3, 2));
        Bitmap bitmap = new BitmapDecoder(pngInput).decode();
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        // decode closes the stream it was given, even when decoding succeeds.
        assertTrue(pngInput.closed);

        Input junk = new Input("not an image".getBytes());
        // For bytes that are not an image, the suspending wrapper gives null rather than throwing,
        // and it still closes the stream.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> DecodeBitmapFromStreamKt.decodeBitmapFromStream(junk, continuation)));
        assertTrue(junk.closed);
    }

    @Test
    public void showToastShowsTheMessage() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> ShowToastCoroutineKt.showToast(context, "Saved", continuation));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogClickWrapperForwardsClicksUntilTheWindowDetaches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        DialogClickWrapper wrapper = new DialogClickWrapper((dialog, which) -> clicks.add(which));
        AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("OK", wrapper).create();
        dialog.show();
        wrapper.installWindowListener(dialog);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button hands its click to the main looper as a message, so the looper must
        // run before the clicks are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);

        dialog.dismiss();
        // Running the looper after dismiss lets the window's detach callback clear the wrapper's
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        // A late click is now dropped, because listener is null.
        wrapper.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, clicks.size());
        assertNull(wrapper.listener);
    }
}
