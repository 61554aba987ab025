package app.delegate

import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.withContext

/**
 * Loads the core JavaScript content needed for the JS engine, either from a file or from assets if the file doesn't exist.
 */
class CoreJsLoader(
    private val storageHelper: StorageHelper
) {
    /**
     * Loads the core JavaScript content. If the file exists, it reads from the file; otherwise, it reads from assets.
     * Falls back to assets when the file can't be read.
     * @return The JavaScript content as a String.
     */
    suspend fun load(): String {
        val jsFileName = "sdk_core.min.js"
        val doesCoreJSFileExist = storageHelper.checkFileExists()
        return if (!doesCoreJSFileExist) {
            readAsset(jsFileName)
        } else {
            // The file is read on the IO dispatcher. Only a missing file gives null here and falls
            // back to the bundled asset; other read errors reach the caller.
            withContext(storageHelper.ioDispatcher) { readCoreJsFile() } ?: readAsset(jsFileName)
        }
    }

    /**
     * Reads the content from an asset file.
     * @param jsFileName The name of the asset file.
     * @return The content of the asset file as a String.
     */
    private fun readAsset(jsFileName: String): String {
        val assets = storageHelper.applicationContext.assets
        // use closes the reader even if reading fails. A missing asset throws, and nothing further
        // falls back.
        return assets.open(jsFileName).bufferedReader().use { it.readText() }
    }

    /**
     * Reads the content from the core JS file on disk.
     * @return The content of the file as a String, or null if the file is not found.
     */
    private suspend fun readCoreJsFile(): String? {
        val path = withContext(storageHelper.ioDispatcher) {
            CoreJsPathResolver(storageHelper).resolve()
        }
        return try {
            val inputStream = File(path).inputStream()
            inputStream.bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            HyprMXLog.e("Error reading file for path $path", e)
            null
        }
    }
}
