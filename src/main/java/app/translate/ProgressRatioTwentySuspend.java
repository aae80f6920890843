/*
 * Coroutine block that maps a count out of a total onto 65 to 85 (for counts from 0 to the total)
 * and passes it to updateProgress only when it differs from the last value sent.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class ProgressRatioTwentySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Shared with the creating code and with every copy made by create, so a value recorded here
    * suppresses a repeat on the next run.
    */
   public final IntRef lastProgress;
   public final IntRef startProgress;
   public final TranslateFileCallback progressListener;
   public final IntRef totalProgress;

   public ProgressRatioTwentySuspend(final IntRef startProgress, final IntRef totalProgress, final IntRef lastProgress, final TranslateFileCallback progressListener, final Continuation completion) {
      super(2, completion);
      this.startProgress = startProgress;
      this.totalProgress = totalProgress;
      this.lastProgress = lastProgress;
      this.progressListener = progressListener;
   }

   @Override
   public final Object invoke(final Object value, final Object completion) {
      // Builds a fresh copy bound to the given completion and runs it at once; all four references
      // carry over unchanged.
      return ((ProgressRatioTwentySuspend) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      return new ProgressRatioTwentySuspend(this.startProgress, this.totalProgress, this.lastProgress, this.progressListener, completion);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Integer math with multiply before divide. For example, 3 of 10 gives 65 + 60 / 10 = 71.
      // totalProgress.element must not be zero, and startProgress.element * 20 must fit in an int.
      int progress = 65 + this.startProgress.element * 20 / this.totalProgress.element;
      IntRef counter = this.lastProgress;
      // The value is stored before the listener is called, so if updateProgress throws it still
      // counts as sent; e.g. last 71 and new 71 sends nothing.
      if (progress != counter.element) {
         counter.element = progress;
         this.progressListener.updateProgress(progress);
      }

      return Unit.INSTANCE;
   }
}
