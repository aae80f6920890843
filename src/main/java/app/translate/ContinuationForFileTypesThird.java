/*
 * Resumes a suspended FileTypes.translate call by storing the delivered result and calling
 * translate again with itself as the continuation.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for FileTypes.translate. It keeps the callback and the result
 * across a suspension.
 */
public final class ContinuationForFileTypesThird extends ContinuationImpl {
   public TranslateFileCallback callback;
   public Object result;
   public int label;
   public final FileTypes fileTypes;

   public ContinuationForFileTypesThird(final FileTypes fileTypes, final Continuation completion) {
      super(completion);
      this.fileTypes = fileTypes;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The top bit of label is set first; translate's other three arguments are null, so resumed
      // state can only come from this frame's fields.
      this.label |= Integer.MIN_VALUE;
      return this.fileTypes.translate(null, null, null, this);
   }
}
