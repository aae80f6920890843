// A stand-in for ML Kit's TextRecognizerOptionsInterface, not the real SDK: which script's recognizer
// is asked for (the stand-in recognizer reads every script the same way).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    String getLanguageHint();
}
