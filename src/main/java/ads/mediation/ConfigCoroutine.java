package ads.mediation;

import callbacks.LoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body bound to an AdSession2. It completes with Unit.
 */
public final class ConfigCoroutine extends qe.h_2 implements Function2 {
  public final AdSession2 loader;

  public ConfigCoroutine(AdSession2 loader, oe.a_2 continuation) {
    super(2, continuation);
    this.loader = loader;
  }

  @Override
  public final Object k(Object o, Object o2) {
    return ((ConfigCoroutine) n(o, (oe.a_2) o2))
        .r(Unit.INSTANCE);
  }

  @Override
  public final oe.a_2 n(Object o, oe.a_2 continuation) {
    // Each call builds a new instance bound to the same loader.
    return new ConfigCoroutine(loader, continuation);
  }

  @Override
  public final Object r(Object obj) {
    pe.a_2
        coroutineSingletons =
        pe.a_2.COROUTINE_SUSPENDED;
    je.p_2.b(obj);
    LoadCallback callback = loader.loadCallback;
    return Unit.INSTANCE;
  }
}
