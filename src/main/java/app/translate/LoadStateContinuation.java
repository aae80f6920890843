package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Continuation that re-enters FileTypes.resolveTypes with ten null arguments and itself.
 */
public final class LoadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public java.lang.Object result;

    public int retries;

    public TranslateFileCallback callback;

    public TextDivision session;

    public ye.w_2 counterA;

    public ye.w_2 counterB;

    public ye.y_2 target;

    public ye.y_2 valueA;

    public ye.y_2 valueB;

    public String key;

    public int pageIndex;

    public LoadStateContinuation(final kotlin.coroutines.Continuation continuation) {

        super(continuation);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // Stored before re-entry, since resolveTypes receives only this object besides the nulls.
        this.result = $result;
        // flag the resumption so the suspended call continues from its saved label
        this.label |= 0x80000000;
        return FileTypes.resolveTypes(null, null, null, null, null, null, null, null, null, null, this);
    }
}
