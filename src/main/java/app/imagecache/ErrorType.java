/*
 * Enumerates error kinds, each paired with a fixed readable message.
 */
package app.imagecache;

public enum ErrorType {
    HYPRErrorTypeFailureToLoad("Could not load from the API"),
    HYPRErrorTypeVastPlayerError("Error occurred while playing a VAST video"),
    HYPRErrorTypeSDKInternalError("SDK Internal Error"),
    HYPRErrorTypeJSONParsingFailure("There was an error parsing the JSON object"),
    HYPRErrorTypeShouldNeverHappen("This should NEVER happen."),
    HYPRErrorAdDisplay("Error while viewing an offer."),
    HYPRErrorExitingAd("Ad was exited unintentionally."),
    HYPRErrorTypeCacheJournal("There was an error with the cache journal"),
    HYPRErrorInvalidEndpoint("Invalid endpoint send from server.");

    private ErrorType(String message) {
        this.message = message;
    }

    /**
     * This replaces the enum's default name, so concatenation and logging show the message text,
     * for example the cache journal sentence for HYPRErrorTypeCacheJournal instead of that
     * constant's name.
     */
    @Override
    public final String toString() {
        return this.message;
    }

    public final String message;
}
