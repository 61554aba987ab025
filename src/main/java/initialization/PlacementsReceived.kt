/*
 * Initialization outcome carrying the placements JSON from the core JS.
 */
package initialization

internal class PlacementsReceived(val placementJSON: String) : BannerHolder()
