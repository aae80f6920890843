package app.discount2;

import app.data2.PayRequest;

import app.translate.TranslateHelper;

import je.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oe.a_2;

import oh.b0;

import qe.h_2;

/**
 * The same as TranslateStartAction: it also calls dismissDialogs for config and job. n makes a
 * fresh copy, and k runs it.
 */
public final class TranslateStopAction extends h_2 implements Function2 {
    public final PayRequest config;
    public final PurchaseHost job;

    public TranslateStopAction(PayRequest config, PurchaseHost job, a_2 continuation) {
        super(2, continuation);
        this.config = config;
        this.job = job;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((TranslateStopAction) n((b0) obj, (a_2) obj2)).r(Unit.a);
    }

    @Override
    public final a_2 n(Object obj, a_2 continuation) {
        return new TranslateStopAction(this.config, this.job, continuation);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;
        // p_2.b runs on the resume value before any dialogs are touched.
        p_2.b(obj);
        TranslateHelper.dismissDialogs(this.config, this.job);
        return Unit.a;
    }
}
