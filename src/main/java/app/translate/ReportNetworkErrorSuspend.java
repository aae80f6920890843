package app.translate;

import android.accounts.NetworkErrorException;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import je.p_2;
import oe.a_2;
import oh.b0;
import qe.h_2;

/**
 * Suspend block that hands the reporter a new NetworkErrorException.
 */
public final class ReportNetworkErrorSuspend extends h_2 implements Function2 {
   public final TranslateFileCallback reporter;

   public ReportNetworkErrorSuspend(final TranslateFileCallback reporter, final a_2 completion) {
      super(2, completion);
      this.reporter = reporter;
   }

   /**
    * Each call builds a fresh instance bound to the given completion and runs it at once with
    * Unit.
    */
   @Override
   public final Object invoke(final Object value, final Object completion) {
      return ((ReportNetworkErrorSuspend) this.n((b0) value, (a_2) completion)).r(Unit.INSTANCE);
   }

   @Override
   public final a_2 n(final Object value, final a_2 completion) {
      return new ReportNetworkErrorSuspend(this.reporter, completion);
   }

   @Override
   public final Object r(final Object result) {
      pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
      p_2.b(result);
      // A new exception with no message is made on every run, so its stack trace points here.
      NetworkErrorException error = new NetworkErrorException();
      this.reporter.onNetworkError(error);
      return Unit.INSTANCE;
   }
}
