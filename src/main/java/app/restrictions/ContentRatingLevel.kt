package app.restrictions

/**
 * Content rating level with its numeric code.
 */
enum class ContentRatingLevel(val code: Int) {
    STRICT(0),
    MODERATE(1),
    OPEN(2);


    /**
     * A null or unknown code returns null. Codes must stay unique, because the first match wins.
     */
    companion object LOOKUP {
        /** Returns the level with the given code, or null if none matches. */
        @JvmStatic
        fun fromCode(code: Int?): ContentRatingLevel? =
            values().firstOrNull { it.code == code }
    }
}
