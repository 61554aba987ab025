/*
 * Initialization outcome for a core JS failure that is not a rejection.
 */
package initialization

internal class InitializationFailure(error: String) : BannerHolder()
