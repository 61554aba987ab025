/*
 * Initialization outcome that carries newly downloaded core JS source.
 */
package initialization

internal class CoreJsDownloaded(val newCoreJS: String) : UpgradeResult()
