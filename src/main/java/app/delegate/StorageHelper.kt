package app.delegate

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper class that provides utility functions related to storage on disk and managing the path to the core JS file.
 */
class StorageHelper(val applicationContext: Context) {
    /**
     * Every disk step in StorageHelper, CoreJsLoader and StoreCoreJs runs on this dispatcher.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    var jsFilePath: String? = null

    /**
     * Checks if the core JS file exists on disk.
     * First retrieves the latest path and then checks for the file's existence.
     * @return True if the file exists, false otherwise.
     */
    suspend fun checkFileExists(): Boolean {
        // The path is resolved again on each call and not cached; the exists() check then runs on
        // the caller's dispatcher.
        val path = withContext(ioDispatcher) {
            CoreJsPathResolver(this@StorageHelper).resolve()
        }

        val file = File(path)
        return file.exists()
    }
}
