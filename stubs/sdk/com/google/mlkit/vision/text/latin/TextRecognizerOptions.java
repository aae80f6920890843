// A stand-in for ML Kit's TextRecognizerOptions (Latin script text recognition), not the real SDK.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    private TextRecognizerOptions() {
    }

    @Override
    public String getLanguageHint() {
        return "en";
    }

    public static class Builder {
        public TextRecognizerOptions build() {
            return new TextRecognizerOptions();
        }
    }
}
