/*
 * Holds the state of a suspended FileTypes.loadSegments call. The L$ fields (including an
 * Iterator, a String and a TextSegment) and the I$ ints keep its locals, label keeps the resume
 * point, and result takes the resumed value. invokeSuspend re-enters loadSegments with null
 * arguments and this object.
 */
package app.translate;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class LoadSegmentsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$10;
    public Serializable L$11;
    public Iterator L$12;
    public String L$13;
    public TextSegment L$14;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Serializable L$5;
    public Object L$6;
    public Serializable L$7;
    public Object L$8;
    public Object L$9;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final FileTypes this$0;

    public LoadSegmentsContinuation(FileTypes fileTypes, Continuation continuation) {
        super(continuation);
        this.this$0 = fileTypes;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit while keeping the resume point in the low bits; for example,
        // label 3 becomes MIN_VALUE | 3, whose low bits still read 3.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.loadSegments(null, null, null, this);
    }
}
