// A stand-in for ML Kit's MobileVisionBase, not the real SDK: the base of a detector that turns an
// InputImage into a result (here the stand-in text recognizer), closed when its owner is done.
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public abstract class MobileVisionBase<DetectionResultT> implements Closeable {
    /** The detector logger; the app's first-commit copy (vision.image.LoggerInitTask) reads it as x. */
    public static final GmsLogger x = new GmsLogger("MobileVisionBase", "");

    private volatile boolean closed;

    protected abstract DetectionResultT detect(InputImage image) throws MlKitException;

    public Task<DetectionResultT> processBase(InputImage image) {
        if (closed) {
            return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
        }
        try {
            return Tasks.forResult(detect(image));
        } catch (MlKitException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
