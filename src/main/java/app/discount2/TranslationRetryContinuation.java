/*
 * Continuation frame that records a resumed result, sets the top bit of label and calls
 * TranslateHelper.showDialogAfterDelay again with itself.
 */
package app.discount2;

import app.translate.TranslateHelper;

import kotlin.coroutines.Continuation;

public final class TranslationRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TranslateHelper savedHelper;
    public Object result;
    public int label;
    public final TranslateHelper helper;

    public TranslationRetryContinuation(TranslateHelper translateHelper, Continuation continuation) {
        super(continuation);
        this.helper = translateHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the second argument and takes the helper from the field captured at
        // construction.
        return TranslateHelper.showDialogAfterDelay(this.helper, null, this);
    }
}
