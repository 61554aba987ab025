package app.ads

import errors.LoadError

// Outcome of a single ad's request and load
class AdLoadResult(
    private val response: LoadError?, // Error details, null when there are none
    private val adId: String, // Id of the ad this result belongs to
    private val adUnitId: String? // Ad unit id, may be null
) {
    // Error code, 0 when there is no response
    fun getErrorCode(): Int = response?.code() ?: 0
    // Error message, empty when there is no response
    fun getErrorMessage(): String = response?.message() ?: ""

    override fun toString(): String {
        // adId is left out; a missing response prints as "null", e.g. "adUnitId: u1 null".
        return "adUnitId: $adUnitId ${response?.toString()}"
    }

    /**
     * Always wraps a LoadError, so even code 0 counts as a response.
     */
    constructor(
        adId: String,
        adUnitId: String,
        errorCode: Int,
        errorMessage: String
    ) : this(LoadError(errorCode, errorMessage), adId, adUnitId)

    companion object
}
