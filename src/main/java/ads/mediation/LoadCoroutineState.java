/*
 * Holds the resumption state for AdSession2.load: when resumed, invokeSuspend records the
 * delivered result, sets the sign bit of label and calls load again with this object as its
 * continuation, so the suspended call can continue from the stored state.
 */
package ads.mediation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCoroutineState extends ContinuationImpl {
    public AdSession2 state;
    public Object result;
    public int label;
    public final AdSession2 host;

    public LoadCoroutineState(AdSession2 adSession2, Continuation continuation) {
        super(continuation);
        this.host = adSession2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.load(null, this);
    }
}
