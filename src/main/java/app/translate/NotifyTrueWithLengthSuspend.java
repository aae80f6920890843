package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import je.p_2;
import oe.a_2;
import oh.b0;
import qe.h_2;
import ye.x_2;

/**
 * Suspend block that reports success: runs the callback with true and the value held in
 * elapsedRef, boxed as a Long.
 */
public final class NotifyTrueWithLengthSuspend extends h_2 implements Function2 {
   public final Function2 callback;
   public final x_2 elapsedRef;

   public NotifyTrueWithLengthSuspend(final Function2 callback, final x_2 elapsedRef, final a_2 completion) {
      super(2, completion);
      this.callback = callback;
      this.elapsedRef = elapsedRef;
   }

   /**
    * Each call builds a fresh instance bound to the given completion and runs it at once with
    * Unit.
    */
   @Override
   public final Object invoke(final Object value, final Object completion) {
      return ((NotifyTrueWithLengthSuspend) this.n((b0) value, (a_2) completion)).r(Unit.INSTANCE);
   }

   @Override
   public final a_2 n(final Object value, final a_2 completion) {
      return new NotifyTrueWithLengthSuspend(this.callback, this.elapsedRef, completion);
   }

   @Override
   public final Object r(final Object result) {
      pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
      p_2.b(result);
      // elapsedRef.n is read when the block runs, not when it is built, so later updates are
      // reported.
      this.callback.invoke(Boolean.TRUE, new Long(this.elapsedRef.n));
      return Unit.INSTANCE;
   }
}
