/*
 * Carries the ad-tracking limit flag and advertising ID after a successful retrieval.
 */
package app.imagecache

class GaidAvailable(val limitAdTracking: Boolean, val googleAdId: String) : GaidResult()
