/*
 * Coroutine body that calls TranslateHelper.dismissDialogs with the stored PayRequest and
 * PurchaseHost, then completes with Unit. invoke uses create to build a fresh copy bound to the
 * caller's continuation and runs it immediately. The instance that gets passed around therefore
 * acts as a template carrying the two captured values.
 */
package app.discount2;

import app.data2.PayRequest;

import app.translate.TranslateHelper;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TranslateStartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayRequest config;
    public final PurchaseHost job;

    public TranslateStartAction(PayRequest config, PurchaseHost job, Continuation continuation) {
        super(2, continuation);
        this.config = config;
        this.job = job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((TranslateStartAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranslateStartAction(this.config, this.job, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any dialog work happens.
        ResultKt.throwOnFailure(obj);
        TranslateHelper.dismissDialogs(this.config, this.job);
        return Unit.INSTANCE;
    }
}
