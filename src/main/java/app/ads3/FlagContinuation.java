package app.ads3;

import qe.c_2;

public final class FlagContinuation extends c_2 {
    public DailyItemRepository holder;
    public Object result;
    public int label;
    public final DailyItemRepository owner;

    public FlagContinuation(final DailyItemRepository owner, final oe.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // The sign bit marks resumption; loadItem is re-entered with false and this object as its
        // state.
        this.label |= Integer.MIN_VALUE;
        return owner.loadItem(false, this);
    }
}
