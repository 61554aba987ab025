package app.delegate

import com.hyprmx.android.sdk.utility.HyprMXLog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext

/**
 * Handles storing the core JavaScript content to a file on disk.
 */
class StoreCoreJs(
    private val storageHelper: StorageHelper,
    private val content: String
) {
    /**
     * Stores the core JavaScript content to a file.
     * @return True if the write operation was successful, false otherwise.
     */
    suspend fun store(): Boolean {
        HyprMXLog.d("StorageHelper", "writetoCoreJSFile")
        val path = withContext(storageHelper.ioDispatcher) {
            CoreJsPathResolver(storageHelper).resolve()
        }
        // Only IOException becomes false; other exceptions reach the caller.
        return withContext(storageHelper.ioDispatcher) {
            try {
                // Opening the stream truncates any existing file, so its earlier content is
                // replaced. use flushes and closes the buffered writer.
                File(path).outputStream().writer().buffered().use { writer ->
                    writer.write(content)
                }
                true
            } catch (e: IOException) {
                HyprMXLog.e("StorageHelper", "Failed writing to file.")
                false
            }
        }
    }
}
