/*
 * Coroutine body that tells a BaseAd's event listener its ad has loaded, passing the ad's info.
 * create binds a new instance with the same ad to a continuation, and invoke runs it at once.
 */
package ads.mediation;

import adevents.AdEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifyLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final BaseAd slot;

  public NotifyLoadCoroutine(BaseAd slot, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.slot = slot;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((NotifyLoadCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new NotifyLoadCoroutine(slot, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    BaseAd baseAd = slot;
    // The callback is read when the body runs, not when the coroutine is built, so a listener
    // cleared in between, as AdSlotLoader.show does, means no notification is sent.
    AdEventListener adListener = baseAd.callback;
    if (adListener != null) {
      adListener.onLoaded(baseAd.info);
    }
    return Unit.INSTANCE;
  }
}
