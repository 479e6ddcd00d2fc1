package com.zaldarix.android.api.utils;

import java.util.Locale;

/**
 * Converts between a Locale and the API's locale strings such as "en_US" or "fr-CA".
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    /**
     * Null or empty text gives the device's default locale.
     */
    public static Locale convertStringToLocale(String locale) {
        if (locale == null || locale.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(locale.replace('_', '-'));
    }

    public static String convertLocaleToString(Locale locale) {
        return locale.toString();
    }
}
