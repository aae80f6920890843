/*
 * Stores the locals of FileSettings.loadSettings while it is suspended: counts, a flag, targets,
 * texts, serializable data, label and the last result. On resume it saves the result, sets the top
 * bit of label (label 2 becomes 0x80000002), and calls loadSettings again with null, false and
 * zero arguments and itself.
 */
package app.translate;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

//noinspection unused
public final class CoroutineResumeState extends ContinuationImpl {
    public int count;
    public int otherCount;
    public boolean flag;
    public Object target, otherTarget;
    public String text, otherText;
    public int label;
    public Object result;
    public Serializable data, otherData;
    public final FileSettings settings;

    public CoroutineResumeState(FileSettings fileSettings, Continuation continuation2) {
        super(continuation2);
        this.settings = fileSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.settings.loadSettings(null, null, null, false, false, 0, 0, 0, this);
    }
}
