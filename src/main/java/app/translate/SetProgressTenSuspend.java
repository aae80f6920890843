package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import je.p_2;
import oe.a_2;
import oh.b0;
import qe.h_2;

/**
 * Suspend block that sets the reporter's progress to 10.
 */
public final class SetProgressTenSuspend extends h_2 implements Function2 {
   public final TranslateFileCallback reporter;

   public SetProgressTenSuspend(final TranslateFileCallback reporter, final a_2 completion) {
      super(2, completion);
      this.reporter = reporter;
   }

   /**
    * Each call builds a fresh instance bound to the given completion and runs it at once with
    * Unit.
    */
   @Override
   public final Object invoke(final Object value, final Object completion) {
      return ((SetProgressTenSuspend) this.n((b0) value, (a_2) completion)).r(Unit.INSTANCE);
   }

   @Override
   public final a_2 n(final Object value, final a_2 completion) {
      return new SetProgressTenSuspend(this.reporter, completion);
   }

   @Override
   public final Object r(final Object result) {
      pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
      p_2.b(result);
      // A fixed value of 10, whatever value the block was invoked with.
      this.reporter.updateProgress(10);
      return Unit.INSTANCE;
   }
}
