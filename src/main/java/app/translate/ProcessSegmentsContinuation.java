/*
 * Keeps a suspended FileTypes.processSegments call's locals between resumptions: five I$ ints and
 * the L$ fields, among them an Iterator and a TextSegment. label holds the resume point and result
 * the value delivered on resume. invokeSuspend sends control back into processSegments, passing
 * null arguments and this object.
 */
package app.translate;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class ProcessSegmentsContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public Object L$0;
    public Object L$1;
    public Object L$10;
    public Iterator L$11;
    public Object L$12;
    public Object L$13;
    public TextSegment L$14;
    public Object L$2;
    public Object L$3;
    public Serializable L$4;
    public Serializable L$5;
    public Serializable L$6;
    public Serializable L$7;
    public Object L$8;
    public Object L$9;
    public int label;
    public Object result;
    public final FileTypes this$0;

    public ProcessSegmentsContinuation(FileTypes fileTypes, Continuation continuation) {
        super(continuation);
        this.this$0 = fileTypes;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is unchanged.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.processSegments(null, null, null, this);
    }
}
