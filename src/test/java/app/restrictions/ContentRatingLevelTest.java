/*
 * Checks that fromCode maps 0, 1 and 2 to STRICT, MODERATE and OPEN, and returns null rather than
 * throwing for the unknown code 3 and for a null code.
 */
package app.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ContentRatingLevelTest {
    @Test
    public void fromCodeFindsEachLevelAndNullForUnknownCodes() {
        assertEquals(ContentRatingLevel.STRICT, ContentRatingLevel.fromCode(0));
        assertEquals(ContentRatingLevel.MODERATE, ContentRatingLevel.fromCode(1));
        assertEquals(ContentRatingLevel.OPEN, ContentRatingLevel.fromCode(2));
        assertNull(ContentRatingLevel.fromCode(3));
        assertNull(ContentRatingLevel.fromCode(null));
    }
}
