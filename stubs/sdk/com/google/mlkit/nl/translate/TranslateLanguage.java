// A stand-in for ML Kit's TranslateLanguage, not the real SDK: the language tags on-device translation
// supports (ML Kit's list), and the lookup of a tag.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TranslateLanguage {
    private static final List<String> ALL = Collections.unmodifiableList(Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
            "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
            "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
            "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"));

    private TranslateLanguage() {
    }

    public static List<String> getAllLanguages() {
        return ALL;
    }

    /** The supported tag for a language tag ("iw" is Hebrew's old tag), or null. */
    public static String fromLanguageTag(String languageTag) {
        if ("iw".equals(languageTag)) {
            return "he";
        }
        return ALL.contains(languageTag) ? languageTag : null;
    }
}
