package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Continuation that re-enters FileTypes.processSegments with null arguments and itself.
 */
public final class LoadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public java.lang.Object result;

    public int retries;

    public TranslateFileCallback callback;

    public TextDivision session;

    public kotlin.jvm.internal.Ref.IntRef counterA;

    public kotlin.jvm.internal.Ref.IntRef counterB;

    public kotlin.jvm.internal.Ref.ObjectRef target;

    public kotlin.jvm.internal.Ref.ObjectRef valueA;

    public kotlin.jvm.internal.Ref.ObjectRef valueB;

    public String key;

    public int pageIndex;

    public LoadStateContinuation(final kotlin.coroutines.Continuation continuation) {

        super(continuation);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // Stored before re-entry, since processSegments receives only this object besides the nulls.
        this.result = $result;
        // flag the resumption so the suspended call continues from its saved label
        this.label |= 0x80000000;
        return FileTypes.INSTANCE.processSegments(null, null, null, this);
    }
}
