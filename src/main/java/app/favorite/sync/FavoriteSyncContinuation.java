/*
 * Resume state for FavoriteSync.uploadFavorites, holding its saved locals: a FavoriteSync, an
 * ArrayList, a BooleanRef, a long and an int. On resumption it stores the value, sets the sign bit
 * of label and re-enters uploadFavorites with 0L and itself.
 */
package app.favorite.sync;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class FavoriteSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FavoriteSync L$0;
    public ArrayList L$1;
    public Ref.BooleanRef L$2;
    public long J$0;
    public int I$0;
    public int label;
    public Object result;
    public final FavoriteSync this$0;

    public FavoriteSyncContinuation(FavoriteSync loginSync, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = loginSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadFavorites(0L, this);
    }
}
