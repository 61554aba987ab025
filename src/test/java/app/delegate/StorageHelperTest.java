/*
 * Checks under Robolectric that checkFileExists creates the hyprMX_js folder in the app's files
 * dir and reports false until the core script exists there, then true afterwards.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageHelperTest {
    @Test
    public void checkFileExistsMakesTheFolderAndSeesTheCoreScriptOnceWritten() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageHelper helper = new StorageHelper(context);
        File folder = new File(context.getFilesDir(), "hyprMX_js");

        // checkFileExists is a suspend function, so Java calls it through runBlocking and passes
        // the continuation c.
        assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> helper.checkFileExists(c)));
        assertTrue(folder.isDirectory());
        assertEquals(new File(folder, "hyprMX_sdk_core.js").getPath(), helper.getJsFilePath());

        // createNewFile gives true only if the file was absent, which confirms that the first
        // check found nothing.
        assertTrue(new File(helper.getJsFilePath()).createNewFile());
        assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> helper.checkFileExists(c)));
    }
}
