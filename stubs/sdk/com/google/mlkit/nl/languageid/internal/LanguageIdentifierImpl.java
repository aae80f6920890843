// A stand-in for ML Kit's language identifier, not the real SDK (there is no model here). It tells the
// language from the script of the letters in the first 200 characters: the script most letters are in
// decides (Han with any kana is Japanese, Han alone Chinese, kana Japanese, Hangul Korean, Cyrillic
// Russian, Arabic, Devanagari Hindi, Thai, Greek, Hebrew "he" as ML Kit reports it, and the other
// single-language scripts), unless it holds less than the confidence threshold of the letters (default
// half): then "und". Latin text is English unless it holds letters that belong to one other
// Latin-script language only (ơ ư đ Vietnamese, looked at first; ß German, ñ ¿ ¡ Spanish, ã õ
// Portuguese, ł ą ę ś ź ż Polish, ř ů ě Czech, ğ ş ı Turkish, ő ű Hungarian, ș ț ă Romanian). Text
// with no letters is "und". The answer comes as an already completed Task.
package com.google.mlkit.nl.languageid.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import java.lang.Character.UnicodeScript;
import java.util.EnumMap;
import java.util.Map;

public final class LanguageIdentifierImpl implements LanguageIdentifier {
    private static final String[][] LATIN_MARKERS = {
            {"vi", "ơưđ"},
            {"de", "ß"},
            {"es", "ñ¿¡"},
            {"pt", "ãõ"},
            {"pl", "łąęśźż"},
            {"cs", "řůě"},
            {"tr", "ğşı"},
            {"hu", "őű"},
            {"ro", "șță"},
    };

    private final float confidenceThreshold;
    private volatile boolean closed;

    public LanguageIdentifierImpl(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    @Override
    public Task<String> identifyLanguage(String text) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This language identifier has been closed."));
        }
        return Tasks.forResult(identify(text.substring(0, Math.min(text.length(), 200)), confidenceThreshold));
    }

    @Override
    public void close() {
        closed = true;
    }

    static String identify(String text, float confidenceThreshold) {
        Map<UnicodeScript, Integer> counts = new EnumMap<>(UnicodeScript.class);
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (!Character.isLetter(cp)) {
                continue;
            }
            UnicodeScript script = UnicodeScript.of(cp);
            Integer count = counts.get(script);
            counts.put(script, count == null ? 1 : count + 1);
        }
        int kana = count(counts, UnicodeScript.HIRAGANA) + count(counts, UnicodeScript.KATAKANA);
        UnicodeScript top = null;
        int best = 0;
        for (Map.Entry<UnicodeScript, Integer> entry : counts.entrySet()) {
            int n = entry.getValue();
            if (entry.getKey() == UnicodeScript.HAN || entry.getKey() == UnicodeScript.HIRAGANA
                    || entry.getKey() == UnicodeScript.KATAKANA) {
                // Japanese writes Han and kana together: they count as one.
                n = count(counts, UnicodeScript.HAN) + kana;
            }
            if (n > best) {
                best = n;
                top = entry.getKey();
            }
        }
        int letters = 0;
        for (int n : counts.values()) {
            letters += n;
        }
        if (top == null || best < confidenceThreshold * letters) {
            return UNDETERMINED_LANGUAGE_TAG;
        }
        switch (top) {
            case HAN:
            case HIRAGANA:
            case KATAKANA:
                return kana > 0 ? "ja" : "zh";
            case HANGUL:
                return "ko";
            case CYRILLIC:
                return "ru";
            case ARABIC:
                return "ar";
            case DEVANAGARI:
                return "hi";
            case THAI:
                return "th";
            case GREEK:
                return "el";
            case HEBREW:
                return "he";
            case BENGALI:
                return "bn";
            case TAMIL:
                return "ta";
            case TELUGU:
                return "te";
            case GUJARATI:
                return "gu";
            case KANNADA:
                return "kn";
            case MALAYALAM:
                return "ml";
            case GURMUKHI:
                return "pa";
            case GEORGIAN:
                return "ka";
            case ARMENIAN:
                return "hy";
            case KHMER:
                return "km";
            case LAO:
                return "lo";
            case MYANMAR:
                return "my";
            case SINHALA:
                return "si";
            case ETHIOPIC:
                return "am";
            case LATIN:
                return latinLanguage(text);
            default:
                return UNDETERMINED_LANGUAGE_TAG;
        }
    }

    private static String latinLanguage(String text) {
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        for (String[] marker : LATIN_MARKERS) {
            for (int i = 0; i < marker[1].length(); i++) {
                if (lower.indexOf(marker[1].charAt(i)) >= 0) {
                    return marker[0];
                }
            }
        }
        return "en";
    }

    private static int count(Map<UnicodeScript, Integer> counts, UnicodeScript script) {
        Integer n = counts.get(script);
        return n == null ? 0 : n;
    }
}
