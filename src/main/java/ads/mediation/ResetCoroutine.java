package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that resets the interstitial wrapper once when run.
 */
public final class ResetCoroutine extends qe.h_2 implements Function2 {
    public final InterstitialAdWrapper loader ;

    public ResetCoroutine(InterstitialAdWrapper interstitialAdWrapper, oe.a_2 continuation) {
        super(2, continuation);

        this.loader = interstitialAdWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCoroutine) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.INSTANCE);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        // Builds a fresh instance for each continuation, and only the wrapper reference is carried
        // over.
        return new ResetCoroutine(this.loader, continuation);
    }

    @Override
    public final Object r(Object obj) {
        je.p_2.b(obj);
        this.loader.reset();
        return Unit.INSTANCE;
    }
}
