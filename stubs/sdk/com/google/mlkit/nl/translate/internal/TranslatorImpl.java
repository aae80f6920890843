// A stand-in for ML Kit's on-device translator, not the real SDK (there is no translation model here).
// downloadModelIfNeeded "downloads" the source and target language models into RemoteModelManager's
// set. translate needs both models there (else it fails with MlKitException, as ML Kit does without
// its models) and then computes its output from the input: the input marked with the target language,
// e.g. "[fr] good morning"; same source and target give the input back. Tasks complete at once.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

public final class TranslatorImpl implements Translator {
    private final TranslatorOptions options;
    private volatile boolean closed;

    public TranslatorImpl(TranslatorOptions options) {
        this.options = options;
    }

    @Override
    public Task<String> translate(String input) {
        if (closed) {
            return Tasks.forException(new MlKitException("Translator has been closed", MlKitException.FAILED_PRECONDITION));
        }
        RemoteModelManager manager = RemoteModelManager.getInstance();
        if (!manager.isDownloaded(model(options.getSourceLanguage()))
                || !manager.isDownloaded(model(options.getTargetLanguage()))) {
            return Tasks.forException(new MlKitException(
                    "Translation models for " + options.getSourceLanguage() + " -> "
                            + options.getTargetLanguage() + " are not downloaded", MlKitException.NOT_FOUND));
        }
        if (options.getSourceLanguage().equals(options.getTargetLanguage())) {
            return Tasks.forResult(input);
        }
        return Tasks.forResult("[" + options.getTargetLanguage() + "] " + input);
    }

    @Override
    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    @Override
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        if (closed) {
            return Tasks.forException(new MlKitException("Translator has been closed", MlKitException.FAILED_PRECONDITION));
        }
        RemoteModelManager manager = RemoteModelManager.getInstance();
        manager.download(model(options.getSourceLanguage()), conditions);
        manager.download(model(options.getTargetLanguage()), conditions);
        return Tasks.forResult(null);
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private static TranslateRemoteModel model(String language) {
        return new TranslateRemoteModel.Builder(language).build();
    }
}
