package app.translate;

/**
 * Continuation that re-enters types.runWithResource with null arguments and itself.
 */
public final class CloseableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public java.lang.Object source;

    public java.lang.Object result;

    public java.io.Closeable value;

    public kotlin.jvm.functions.Function2 onFinish;

    public final app.translate.FileTypes types;

    public CloseableContinuation(final app.translate.FileTypes types, final kotlin.coroutines.Continuation continuation) {

        super(continuation);
        this.types = types;
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // Stored before re-entry, since runWithResource receives only this object besides the nulls.
        this.result = $result;
        // flag the resumption so the suspended call continues from its saved label
        this.label |= 0x80000000;
        return this.types.runWithResource(null, null, this);
    }
}
