package app.translate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * Saved state for a suspended FileTypes.runWithResource call; label records where to resume.
 */
public final class PrepareContinuation extends ContinuationImpl {
    public Object L$0;
    public Function2 L$1;
    public int label;
    public Object result;
    public final FileTypes this$0;

    public PrepareContinuation(FileTypes fileTypes, Continuation continuation) {
        super(continuation);
        this.this$0 = fileTypes;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so runWithResource reads these fields instead of the null
        // arguments.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.runWithResource(null, null, this);
    }
}
