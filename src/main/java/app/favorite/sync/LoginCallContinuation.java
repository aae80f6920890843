/*
 * Resume state for FavoriteSync.fetchAll, with saved list, long and int slots. Resuming stores the
 * value, sets only the sign bit of label and calls fetchAll again with 0L, null and itself.
 */
package app.favorite.sync;

import java.util.ArrayList;

public final class LoginCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList L$0;
    public long J$0;
    public int I$0;
    public int label;
    public Object result;
    public final FavoriteSync this$0;

    public LoginCallContinuation(FavoriteSync loginSync, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = loginSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAll(0L, null, this);
    }
}
