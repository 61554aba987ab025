/*
 * Deletes the cached core JS file after resolving its path on the storage helper's I/O dispatcher,
 * and returns whether the delete succeeded.
 */
package app.delegate

import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.withContext
import java.io.File

internal class DeleteCoreJsFileAction(private val storageHelper: StorageHelper) {

    suspend operator fun invoke(): Boolean {
        val coreJsFilePath = withContext(storageHelper.ioDispatcher) {
            CoreJsPathResolver(storageHelper).resolve()
        }
        val file = File(coreJsFilePath)
        // A SecurityException from File.delete is logged and reported as false, the same result as
        // a file that was not deleted.
        return try {
            file.delete()
        } catch (exception: SecurityException) {
            HyprMXLog.e("Failed to delete core JS file", exception)
            false
        }
    }
}
