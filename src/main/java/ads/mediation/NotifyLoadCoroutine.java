package ads.mediation;

import callbacks.AdEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Delivers onLoaded with the slot's info, skipping it when the callback has already been cleared.
 */
public final class NotifyLoadCoroutine extends qe.h_2 implements Function2 {
  public final BaseAd slot;

  public NotifyLoadCoroutine(BaseAd slot, oe.a_2 continuation) {
    super(2, continuation);
    this.slot = slot;
  }

  @Override
  public final Object k(Object obj, Object obj2) {
    return ((NotifyLoadCoroutine) n(obj, (oe.a_2) obj2)).r(Unit.INSTANCE);
  }

  @Override
  public final oe.a_2 n(Object obj, oe.a_2 continuation) {
    // Each call builds a new instance bound to the same slot.
    return new NotifyLoadCoroutine(slot, continuation);
  }

  @Override
  public final Object r(Object obj) {
    pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;
    je.p_2.b(obj);
    BaseAd baseAd = slot;
    AdEventListener adListener = baseAd.callback;
    if (adListener != null) {
      adListener.onLoaded(baseAd.info);
    }
    return Unit.INSTANCE;
  }
}
