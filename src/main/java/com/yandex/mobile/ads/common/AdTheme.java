package com.yandex.mobile.ads.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Theme for advertisement.
 */
public enum AdTheme {

    /**
     * Light ad theme
     */
    LIGHT("light"),
    /**
     * Dark ad theme
     */
    DARK("dark");

    /**
     * Built once from all constants, so it covers both LIGHT and DARK.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    /**
     * Lowercase name per constant, e.g. DARK holds "dark".
     */
    private final String value;

    AdTheme(final String value) {
        this.value = value;
    }

}
