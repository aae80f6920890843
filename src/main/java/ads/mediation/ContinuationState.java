/*
 * Continuation state for AdSession2.awaitState. On resume it stores the result, sets a flag bit in
 * labelBits and calls awaitState again with false and itself.
 */
package ads.mediation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public AdSession2 adapter;
    public Object result;
    public int labelBits;
    public final AdSession2 host;

    public ContinuationState(AdSession2 host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the lower bits of labelBits are
        // kept.
        this.labelBits |= Integer.MIN_VALUE;
        return AdSession2.awaitState(this.host, false, this);
    }
}
