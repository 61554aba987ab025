package app.delegate

import android.content.Context
import kotlinx.coroutines.withContext

internal class SdkBuildVersionMigration(private val storageHelper: StorageHelper) {
    suspend operator fun invoke() {
        // A fresh install reads the default 0, so the first run also deletes the file.
        val prefs = storageHelper.applicationContext.getSharedPreferences("hyprmx_prefs_internal", Context.MODE_PRIVATE)
        // The cached core JS is dropped whenever the stored build number differs from this one
        if (prefs.getInt("sdk_build_version", 0) != 456) {
            withContext(storageHelper.ioDispatcher) {
                DeleteCoreJsFileAction(storageHelper).invoke()
            }
            // Stored only after the deletion, so the migration runs once per build number.
            prefs.edit().putInt("sdk_build_version", 456).apply()
        }
    }
}
