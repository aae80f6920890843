/*
 * Holds the state of a suspended FileTypes.fetchInfo call between resumptions. The L$ fields,
 * IntRef and Iterator keep its locals, label keeps the resume point, and result takes the value
 * delivered on resume. invokeSuspend is the re-entry path back into fetchInfo.
 */
package app.translate;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.Ref;

public final class FetchInfoContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Serializable L$10;
    public Object L$11;
    public Object L$12;
    public Object L$13;
    public Object L$14;
    public Iterator L$15;
    public Object L$2;
    public Object L$3;
    public Serializable L$4;
    public Serializable L$5;
    public Serializable L$6;
    public Serializable L$7;
    public Object L$8;
    public Ref.IntRef L$9;
    public int label;
    public Object result;
    public final FileTypes this$0;

    public FetchInfoContinuation(FileTypes fileTypes, Continuation continuation) {
        super(continuation);
        this.this$0 = fileTypes;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE sets only the sign bit, leaving the lower bits that hold the resume
        // point unchanged; for example, label 2 becomes MIN_VALUE | 2.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.fetchInfo(null, null, null, this);
    }
}
