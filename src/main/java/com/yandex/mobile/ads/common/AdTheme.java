package com.yandex.mobile.ads.common;

import entries.Lookup;
import entries.LookupFactory;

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
    private static final Lookup lookup = LookupFactory.create(values());

    /**
     * Lowercase name per constant, e.g. DARK holds "dark".
     */
    private final String value;

    AdTheme(final String value) {
        this.value = value;
    }

}
