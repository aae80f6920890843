/*
 * Coroutine body that calls flush on one TradPlusSplashAdapter when run. create binds a new
 * instance with the same adapter to the given continuation, and invoke runs that instance at once
 * with Unit as input.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlushCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final TradPlusSplashAdapter owner;

  public FlushCoroutine(TradPlusSplashAdapter owner, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((FlushCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new FlushCoroutine(owner, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    // A failed resume result is rethrown here, so flush is skipped in that case.
    kotlin.ResultKt.throwOnFailure(obj);

    // flush runs on whatever dispatcher the launcher chose, since the body never suspends.
    owner.flush();

    return Unit.INSTANCE;
  }
}
