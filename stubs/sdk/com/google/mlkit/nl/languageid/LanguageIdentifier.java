// A stand-in for ML Kit's LanguageIdentifier, not the real SDK: identifyLanguage answers a BCP-47 tag,
// or "und" when no language can be told.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface LanguageIdentifier extends Closeable {
    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);

    @Override
    void close();
}
