/*
 * Coroutine block that maps a count out of a total onto 15 to 75 (for counts from 0 to the total)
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

public final class ProgressRatioSixtySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Shared with the creating code and with every copy made by create, so a value recorded here
    * suppresses a repeat on the next run.
    */
   public final IntRef lastProgress;
   public final IntRef startProgress;
   public final TranslateFileCallback progressListener;
   public final IntRef totalProgress;

   public ProgressRatioSixtySuspend(final IntRef startProgress, final IntRef totalProgress, final IntRef lastProgress, final TranslateFileCallback progressListener, final Continuation completion) {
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
      return ((ProgressRatioSixtySuspend) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      return new ProgressRatioSixtySuspend(this.startProgress, this.totalProgress, this.lastProgress, this.progressListener, completion);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Integer math with multiply before divide. For example, 3 of 10 gives 15 + 180 / 10 = 33.
      // totalProgress.element must not be zero, and startProgress.element * 60 must fit in an int.
      int progress = 15 + this.startProgress.element * 60 / this.totalProgress.element;
      IntRef counter = this.lastProgress;
      // The listener is called before the value is stored, so if updateProgress throws, the old
      // value stays and the next run tries again; e.g. last 33 and new 33 sends nothing.
      if (counter.element != progress) {
         this.progressListener.updateProgress(progress);
         counter.element = progress;
      }

      return Unit.INSTANCE;
   }
}
