/*
 * Runs a single interstitial load: the body calls loadAd on the held InterstitialAdWrapper with
 * the stored unit id and scene, then completes with Unit. create copies the captured values into a
 * fresh instance bound to the given continuation, and invoke chains create and invokeSuspend, so
 * each launch executes on its own copy.
 */
package ads.mediation;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String unitId, scene;
    public final Map extraInfo;
    public final InterstitialAdWrapper controller;

    public AdLoadCoroutine(InterstitialAdWrapper interstitialAdWrapper, String str, Map map, String str2, Continuation continuation) {
        // Arity 2 matches Function2, the scope and continuation pair that invoke receives.
        super(2, continuation);
        controller = interstitialAdWrapper;
        unitId = str;
        extraInfo = map;
        scene = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoadCoroutine(controller, unitId, extraInfo, scene, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so loadAd runs only after a successful start.
        ResultKt.throwOnFailure(result);
        controller.loadAd(unitId, scene);
        return Unit.INSTANCE;
    }
}
