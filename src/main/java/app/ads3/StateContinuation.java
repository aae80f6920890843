package app.ads3;

import qe.c_2;

public final class StateContinuation extends c_2 {
    public Object result;
    public int label;
    public final DailyItemRepository owner;

    public StateContinuation(final DailyItemRepository owner, final oe.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // The sign bit marks resumption; fetchItems is re-entered with the owner and this state
        // object.
        this.label |= Integer.MIN_VALUE;
        return DailyItemRepository.fetchItems(owner, this);
    }
}
