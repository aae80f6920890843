/*
 * Holds the resume state of DailyItemRepository.fetchItems; resuming stores the incoming result,
 * sets the top bit of label and re-enters fetchItems with this same object.
 */
package app.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DailyItemRepository owner;

    public StateContinuation(final DailyItemRepository owner, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchItems(this);
    }
}
