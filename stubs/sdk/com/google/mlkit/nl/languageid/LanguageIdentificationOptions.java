// A stand-in for ML Kit's LanguageIdentificationOptions, not the real SDK: the confidence threshold
// (default 0.5) the share of letters in the deciding script must reach, else the answer is "und".
package com.google.mlkit.nl.languageid;

public class LanguageIdentificationOptions {
    public static final float DEFAULT_CONFIDENCE_THRESHOLD = 0.5f;

    private final Float confidenceThreshold;

    private LanguageIdentificationOptions(Float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    public float getConfidenceThreshold() {
        return confidenceThreshold != null ? confidenceThreshold : DEFAULT_CONFIDENCE_THRESHOLD;
    }

    public static class Builder {
        private Float confidenceThreshold;

        public Builder setConfidenceThreshold(float confidenceThreshold) {
            this.confidenceThreshold = confidenceThreshold;
            return this;
        }

        public LanguageIdentificationOptions build() {
            return new LanguageIdentificationOptions(confidenceThreshold);
        }
    }
}
