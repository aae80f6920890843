// A stand-in for ML Kit's language identification entry point (com.google.mlkit:language-id), not the
// real SDK, which is not served here. Its identifier tells the language from the script of the
// characters (see LanguageIdentifierImpl).
package com.google.mlkit.nl.languageid;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return getClient(new LanguageIdentificationOptions.Builder().build());
    }

    public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
        return new LanguageIdentifierImpl(options.getConfidenceThreshold());
    }
}
