// A stand-in for ML Kit's RemoteModelManager, not the real SDK: nothing is fetched. A model asked for
// is "downloaded" at once and kept in a set (for this process); deleting takes it out again. English
// translation is built in, as in ML Kit, and always counts as downloaded.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<RemoteModel> downloaded = new LinkedHashSet<>();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        if (model == null || conditions == null) {
            throw new NullPointerException("RemoteModel and DownloadConditions cannot be null");
        }
        synchronized (downloaded) {
            downloaded.add(model);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        synchronized (downloaded) {
            downloaded.remove(model);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.forResult(isDownloaded(model));
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> modelType) {
        Set<T> result = new LinkedHashSet<>();
        synchronized (downloaded) {
            for (RemoteModel model : downloaded) {
                if (modelType.isInstance(model)) {
                    result.add(modelType.cast(model));
                }
            }
        }
        return Tasks.forResult(result);
    }

    /** Whether a model is held; used by the stand-in translator. */
    public boolean isDownloaded(RemoteModel model) {
        if (model.isBuiltIn()) {
            return true;
        }
        synchronized (downloaded) {
            return downloaded.contains(model);
        }
    }
}
