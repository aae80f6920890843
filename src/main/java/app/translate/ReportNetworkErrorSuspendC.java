/*
 * Coroutine block that hands a new NetworkErrorException without a message to the stored
 * callback's onNetworkError, finishing in one step without suspending.
 */
package app.translate;

import android.accounts.NetworkErrorException;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReportNetworkErrorSuspendC extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TranslateFileCallback reporter;

   public ReportNetworkErrorSuspendC(final TranslateFileCallback reporter, final Continuation completion) {
      super(2, completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invoke(final Object value, final Object completion) {
      // Makes a fresh copy bound to the given completion and runs it at once with Unit; the first
      // argument must be a CoroutineScope or the cast throws.
      return ((ReportNetworkErrorSuspendC) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      return new ReportNetworkErrorSuspendC(this.reporter, completion);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The exception is created anew on every run and only passed along, never thrown, so its
      // stack trace points at this block.
      NetworkErrorException error = new NetworkErrorException();
      this.reporter.onNetworkError(error);
      return Unit.INSTANCE;
   }
}
