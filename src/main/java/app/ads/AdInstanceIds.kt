/*
 * Immutable pair of an instance id and an ad id, which toString prints together.
 */
package app.ads

class AdInstanceIds(
    val instanceId: String,
    val adId: String
) {

    override fun toString(): String {
        return "[instanceId: '$instanceId', adId: '$adId']"
    }
}
