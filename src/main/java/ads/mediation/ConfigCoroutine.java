/*
 * Coroutine body bound to one AdSession2. create copies the session into a new instance for the
 * given continuation, and invoke runs that instance at once with Unit as input. invokeSuspend
 * rethrows a failed resume result and otherwise finishes with Unit, never suspending.
 */
package ads.mediation;

import callback.LoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final AdSession2 loader;

  public ConfigCoroutine(AdSession2 loader, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.loader = loader;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    return ((ConfigCoroutine) create(o, (kotlin.coroutines.Continuation) o2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
    // Each create yields a fresh instance that refers to the same session.
    return new ConfigCoroutine(loader, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons
        coroutineSingletons =
        kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    LoadCallback callback = loader.loadCallback;
    return Unit.INSTANCE;
  }
}
