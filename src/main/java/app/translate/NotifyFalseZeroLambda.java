/*
 * Coroutine block that calls the stored two-argument callback with false and 0L, finishing in one
 * step without suspending.
 */
package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotifyFalseZeroLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function2 callback;

   public NotifyFalseZeroLambda(final Function2 callback, final Continuation completion) {
      super(2, completion);
      this.callback = callback;
   }

   @Override
   public final Object invoke(final Object value, final Object completion) {
      // Each call builds a fresh copy bound to the given completion and runs it at once with Unit;
      // the first argument must be a CoroutineScope or the cast throws.
      return ((NotifyFalseZeroLambda) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      return new NotifyFalseZeroLambda(this.callback, completion);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before the callback runs.
      ResultKt.throwOnFailure(result);
      this.callback.invoke(Boolean.FALSE, new Long(0L));
      return Unit.INSTANCE;
   }
}
