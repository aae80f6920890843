package app.translate;

/**
 * Continuation that re-enters types.loadTypes with null arguments and itself.
 */
public final class CloseableContinuation extends qe.c_2 {

    public int label;

    public java.lang.Object source;

    public java.lang.Object result;

    public java.io.Closeable value;

    public kotlin.jvm.functions.Function2 onFinish;

    public final app.translate.FileTypes types;

    public CloseableContinuation(final app.translate.FileTypes types, final oe.a_2 continuation) {

        super(continuation);
        this.types = types;
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        // Stored before re-entry, since loadTypes receives only this object besides the nulls.
        this.result = $result;
        // flag the resumption so the suspended call continues from its saved label
        this.label |= 0x80000000;
        return this.types.loadTypes(null, null, this);
    }
}
