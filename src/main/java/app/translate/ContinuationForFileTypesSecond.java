/*
 * Keeps the state of a suspended FileTypes.runWithResource call and resumes it by calling that
 * method again with itself as the continuation.
 */
package app.translate;

import java.io.Closeable;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForFileTypesSecond extends ContinuationImpl {
   public int label;
   public Object saved;
   public Closeable closeable;
   public Function2 block;
   public Object result;
   public final FileTypes fileTypes;

   public ContinuationForFileTypesSecond(final FileTypes fileTypes, final Continuation completion) {
      super(completion);
      this.fileTypes = fileTypes;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The top bit of label is set before re-entry; with the other two arguments null, resumed
      // state can only come from these fields.
      this.label |= Integer.MIN_VALUE;
      return this.fileTypes.runWithResource(null, null, this);
   }
}
