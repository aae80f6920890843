// A stand-in for ML Kit's TextRecognition entry point, not the real SDK (see
// internal.TextRecognizerImpl for what its recognizer does).
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizerImpl(options);
    }
}
