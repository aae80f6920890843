package app.discount2;

import app.translate.TranslateHelper;

import oe.a_2;

public final class TranslationRetryContinuation extends qe.c_2 {
    public TranslateHelper savedHelper;
    public Object result;
    public int label;
    public final TranslateHelper helper;

    public TranslationRetryContinuation(TranslateHelper translateHelper, a_2 continuation) {
        super(continuation);
        this.helper = translateHelper;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The sign bit of label marks this continuation as being resumed, so showDialogAfterDelay
        // carries on from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return TranslateHelper.showDialogAfterDelay(this.helper, null, this);
    }
}
