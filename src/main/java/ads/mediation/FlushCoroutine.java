package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls flush() on the owning splash adapter.
 */
public final class FlushCoroutine extends qe.h_2 implements Function2 {
  public final TradPlusSplashAdapter owner;

  public FlushCoroutine(TradPlusSplashAdapter owner, oe.a_2 continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  @Override
  public final Object k(Object obj, Object obj2) {
    return ((FlushCoroutine) n(obj, (oe.a_2) obj2)).r(Unit.INSTANCE);
  }

  @Override
  public final oe.a_2 n(Object obj, oe.a_2 continuation) {
    // Each call builds a new instance bound to the same owner.
    return new FlushCoroutine(owner, continuation);
  }

  @Override
  public final Object r(Object obj) {
    pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;

    je.p_2.b(obj);

    owner.flush();

    return Unit.INSTANCE;
  }
}
