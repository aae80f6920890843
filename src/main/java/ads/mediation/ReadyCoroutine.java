package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that marks the session ready when run.
 */
public final class ReadyCoroutine extends qe.h_2 implements Function2 {
    public final AdSession2 owner;


    public ReadyCoroutine(AdSession2 adSession2, oe.a_2 continuation) {
        super(2, continuation);
        this.owner = adSession2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadyCoroutine) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.INSTANCE);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        // Builds a fresh instance for each continuation, and only the session reference is carried
        // over.
        return new ReadyCoroutine(this.owner, continuation);
    }

    @Override
    public final Object r(Object obj) {
        je.p_2.b(obj);
        this.owner.setReady(true);
        return Unit.INSTANCE;
    }
}
