package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import je.p_2;
import oe.a_2;
import oh.b0;
import qe.h_2;

/**
 * Suspend block that reports failure: runs the callback with false and a zero Long.
 */
public final class NotifyFalseZeroSuspendC extends h_2 implements Function2 {
   public final Function2 callback;

   public NotifyFalseZeroSuspendC(final Function2 callback, final a_2 completion) {
      super(2, completion);
      this.callback = callback;
   }

   /**
    * Each call builds a fresh instance bound to the given completion and runs it at once with
    * Unit.
    */
   @Override
   public final Object invoke(final Object value, final Object completion) {
      return ((NotifyFalseZeroSuspendC) this.n((b0) value, (a_2) completion)).r(Unit.INSTANCE);
   }

   @Override
   public final a_2 n(final Object value, final a_2 completion) {
      return new NotifyFalseZeroSuspendC(this.callback, completion);
   }

   @Override
   public final Object r(final Object result) {
      pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
      p_2.b(result);
      // Always false with 0, whatever value was passed in.
      this.callback.invoke(Boolean.FALSE, new Long(0L));
      return Unit.INSTANCE;
   }
}
