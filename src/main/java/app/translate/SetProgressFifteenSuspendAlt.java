/*
 * Coroutine block that sets the stored callback's progress to the fixed value 15, finishing in one
 * step without suspending.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetProgressFifteenSuspendAlt extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TranslateFileCallback reporter;

   public SetProgressFifteenSuspendAlt(final TranslateFileCallback reporter, final Continuation completion) {
      super(2, completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invoke(final Object value, final Object completion) {
      // Makes a fresh copy bound to the given completion and runs it at once with Unit; the first
      // argument must be a CoroutineScope or the cast throws.
      return ((SetProgressFifteenSuspendAlt) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      return new SetProgressFifteenSuspendAlt(this.reporter, completion);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown, so the progress is left unchanged in that case.
      ResultKt.throwOnFailure(result);
      this.reporter.updateProgress(15);
      return Unit.INSTANCE;
   }
}
