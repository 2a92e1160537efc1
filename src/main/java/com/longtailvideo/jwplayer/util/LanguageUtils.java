/*
 * Maps a language code to its English display name through java.util.Locale, trying shorter
 * prefixes of the code before giving up.
 */
package com.longtailvideo.jwplayer.util;

import java.util.Locale;

public final class LanguageUtils {

    /**
     * Returns the full language name for a given language code, falling back to the provided label.
     *
     * @param languageCode The language code (ISO 639-1 or ISO 639-2).
     * @param fallbackLabel The label to use if the language name cannot be resolved.
     * @return The full language name, or the fallback label if resolution fails.
     */
    public static String resolveLanguageName(String languageCode, String fallbackLabel) {
        if (languageCode != null) {
            Locale locale = new Locale(languageCode);
            String languageName = locale.getDisplayLanguage(Locale.ENGLISH);
            // A name counts as resolved only when getDisplayLanguage returns non-empty text other
            // than the code itself.
            boolean isResolved = !languageName.isEmpty() && !languageName.equals(locale.getLanguage());

            // Retries with the first two characters, then the first three, so a code such as
            // "en-US" is also tried as "en" and "en-".
            if (!isResolved && languageCode.length() >= 2) {
                String shortCode = languageCode.substring(0, 2);
                locale = new Locale(shortCode);
                languageName = locale.getDisplayLanguage(Locale.ENGLISH);
                isResolved = !languageName.isEmpty() && !languageName.equals(locale.getLanguage());
            }

            if (!isResolved && languageCode.length() >= 3) {
                String threeLetterCode = languageCode.substring(0, 3);
                locale = new Locale(threeLetterCode);
                languageName = locale.getDisplayLanguage(Locale.ENGLISH);
                isResolved = !languageName.isEmpty() && !languageName.equals(locale.getLanguage());
            }

            // A null or empty code returns fallbackLabel, but a non-empty code that never resolves
            // is returned as-is, not the fallback.
            if (isResolved) {
                return languageName;
            } else if (!languageCode.isEmpty()) {
                return languageCode;
            }
        }
        return fallbackLabel;
    }
}
