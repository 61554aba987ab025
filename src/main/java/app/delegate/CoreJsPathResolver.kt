/*
 * Works out the cached core JS file path under the app's files directory, creating its folder if
 * missing, and caches that path in the storage helper.
 */
package app.delegate

import java.io.File

internal class CoreJsPathResolver(private val storageHelper: StorageHelper) {
    fun resolve(): String {
        storageHelper.jsFilePath?.let { return it }
        
        val jsDirPath = "${storageHelper.applicationContext.filesDir.absolutePath}/hyprMX_js"
        val jsDir = File(jsDirPath)
        
        if (!jsDir.exists()) {
            jsDir.mkdirs()
        }
        
        storageHelper.jsFilePath = "$jsDirPath/hyprMX_sdk_core.js"
        return storageHelper.jsFilePath!!
    }
}
