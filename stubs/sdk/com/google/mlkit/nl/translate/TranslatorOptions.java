// A stand-in for ML Kit's TranslatorOptions, not the real SDK: the source and target language.
package com.google.mlkit.nl.translate;

public class TranslatorOptions {
    private final String sourceLanguage;
    private final String targetLanguage;

    private TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TranslatorOptions)) {
            return false;
        }
        TranslatorOptions other = (TranslatorOptions) o;
        return sourceLanguage.equals(other.sourceLanguage) && targetLanguage.equals(other.targetLanguage);
    }

    @Override
    public int hashCode() {
        return sourceLanguage.hashCode() * 31 + targetLanguage.hashCode();
    }

    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public TranslatorOptions build() {
            if (sourceLanguage == null || targetLanguage == null) {
                throw new NullPointerException("Source and target language must be set");
            }
            return new TranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
