/*
 * Four network stack choices, with the entries list kept in declaration order.
 */
package ads.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Available network stacks.
 */
public enum NetworkStack {
    CRONET_WITHOUT_QUIC,
    CRONET_WITH_QUIC,
    LEGACY,
    OKHTTP3;

    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
}
