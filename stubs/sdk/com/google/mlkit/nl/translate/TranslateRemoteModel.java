// A stand-in for ML Kit's TranslateRemoteModel, not the real SDK: the translation model of one
// language, which RemoteModelManager's stand-in "downloads" into its set.
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public class TranslateRemoteModel extends RemoteModel {
    private final String language;

    private TranslateRemoteModel(String language) {
        super(language);
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean isBuiltIn() {
        return "en".equals(language);
    }

    public static class Builder {
        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            String tag = TranslateLanguage.fromLanguageTag(language);
            if (tag == null) {
                throw new IllegalArgumentException("Unsupported language: " + language);
            }
            return new TranslateRemoteModel(tag);
        }
    }
}
