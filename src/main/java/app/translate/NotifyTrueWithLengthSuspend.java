/*
 * Coroutine block that calls the stored callback with true and the current value held in a shared
 * LongRef, finishing in one step without suspending.
 */
package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class NotifyTrueWithLengthSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function2 callback;
   /**
    * Kept by reference: create hands this same LongRef to every copy rather than its current
    * number.
    */
   public final LongRef elapsedRef;

   public NotifyTrueWithLengthSuspend(final Function2 callback, final LongRef elapsedRef, final Continuation completion) {
      super(2, completion);
      this.callback = callback;
      this.elapsedRef = elapsedRef;
   }

   @Override
   public final Object invoke(final Object value, final Object completion) {
      // Builds a fresh copy bound to the given completion and runs it at once with Unit; a first
      // argument that is not a CoroutineScope makes the cast throw.
      return ((NotifyTrueWithLengthSuspend) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      return new NotifyTrueWithLengthSuspend(this.callback, this.elapsedRef, completion);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so the callback is skipped in that case.
      ResultKt.throwOnFailure(result);
      // elapsedRef.element is read when the block runs, not when it is built, so later updates are
      // reported.
      this.callback.invoke(Boolean.TRUE, new Long(this.elapsedRef.element));
      return Unit.INSTANCE;
   }
}
