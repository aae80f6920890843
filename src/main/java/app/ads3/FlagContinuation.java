/*
 * Holds the resume state of DailyItemRepository.loadItem between suspensions; on resume it stores
 * the incoming result, sets the top bit of label and calls loadItem again with false and itself.
 */
package app.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public DailyItemRepository holder;
    public Object result;
    public int label;
    public final DailyItemRepository owner;

    public FlagContinuation(final DailyItemRepository owner, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadItem(false, this);
    }
}
