/*
 * Checks that parseNavigationDecision maps each decision string to its result and falls back to
 * NavigationAllowed for anything it cannot use.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NavigationDecisionParserTest {
    private static NavigationResult parse(String json) {
        return NavigationDecisionParser.INSTANCE.parseNavigationDecision(json);
    }

    @Test
    public void mapsEachDecisionAndAllowsWhatItCannotRead() {
        assertSame(NavigationBlocked.INSTANCE, parse("{\"decision\":\"NAVIGATION_BLOCKED\"}"));
        assertSame(OpenOutsideApplication.INSTANCE, parse("{\"decision\":\"OPEN_OUTSIDE_APPLICATION\"}"));
        assertEquals("https://b.example/", ((NavigationRedirect) parse("{\"decision\":\"NAVIGATION_REDIRECTED\",\"url\":\"https://b.example/\"}")).getUrl());
        // A redirect without a url key counts as allowed, not as a redirect with no target.
        assertSame(NavigationAllowed.INSTANCE, parse("{\"decision\":\"NAVIGATION_REDIRECTED\"}"));
        assertSame(NavigationAllowed.INSTANCE, parse("{\"decision\":\"SOMETHING_ELSE\"}"));
        // Text that is not JSON also gives allowed rather than an exception.
        assertSame(NavigationAllowed.INSTANCE, parse("not json"));
    }
}
