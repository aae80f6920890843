/*
 * Holds the state of a suspended FileSettings.save call: L$0 keeps a FileSettings local, label the
 * resume point and result the resumed value. invokeSuspend re-enters save with null arguments, 0
 * and this object.
 */
package app.translate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class SaveContinuation extends ContinuationImpl {
    public FileSettings L$0;
    public int label;
    public Object result;
    public final FileSettings this$0;

    public SaveContinuation(FileSettings fileSettings, Continuation continuation) {
        super(continuation);
        this.this$0 = fileSettings;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.save(null, null, null, 0, this);
    }
}
