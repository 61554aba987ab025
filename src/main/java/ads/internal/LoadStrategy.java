/*
 * Three load strategies, with their entries kept in declaration order.
 */
package ads.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadStrategy {
    OVERRIDE,
    BASE,
    DEFAULT;

    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
}
