/*
 * Runs as a resumable state machine in which label marks the next step: 0 raises
 * FavoriteSync.syncLock and awaits syncFavorites, 1 resumes after that call, and both then clear
 * FavoriteSync.syncJob, lower the lock and post the holder, while 2 ends once the post resumes.
 */
package app.favorite.sync;

import app.translate.BooleanHolder;
import app.translate.KeyedJobRegistry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The favourites sync that FavoriteSync.setSyncMode launches: the sync flag is up while
 * FavoriteSync.syncFavorites runs, then a BooleanHolder(true) goes out on KeyedJobRegistry (the
 * account screen tells the user). A failure goes to LoginErrorHandler instead.
 */
public final class LoginSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isLogin;
    public int label;

    public LoginSyncTask(boolean isLogin, Continuation continuation) {
        super(2, continuation);
        this.isLogin = isLogin;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginSyncTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginSyncTask(this.isLogin, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Each case first rethrows a failed resume result through throwOnFailure, so a failure
        // never reaches the steps after it.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                FavoriteSync.syncLock.postValue(Boolean.TRUE);
                // Set before the call, so a suspended syncFavorites resumes into case 1.
                this.label = 1;
                if (FavoriteSync.INSTANCE.syncFavorites(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached whether syncFavorites returned at once or resumed later, so the job is cleared
        // and the lock lowered once either way.
        FavoriteSync.syncJob = null;
        FavoriteSync.syncLock.postValue(Boolean.FALSE);
        // Set before posting, so a suspended post resumes into case 2, which only finishes.
        this.label = 2;
        if (KeyedJobRegistry.post(BooleanHolder.class.getName(), new BooleanHolder(true), this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
