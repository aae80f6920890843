/*
 * Runs a single rewarded load: the body calls loadReward on the held RewardAdController with the
 * stored unit id and scene string, and loadReward uses that string as the TPReward default config
 * unless it is blank. create rebuilds an instance from the captured values for each continuation,
 * and invoke runs create followed by invokeSuspend.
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

public final class RewardLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String unitId, scene;
    public final Map extraInfo;
    public final RewardAdController controller;

    public RewardLoadCoroutine(RewardAdController adController, String str, Map map, String str2, Continuation continuation) {
        // Arity 2 matches Function2, the scope and continuation pair that invoke receives.
        super(2, continuation);
        controller = adController;
        unitId = str;
        extraInfo = map;
        scene = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardLoadCoroutine(controller, unitId, extraInfo, scene, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so loadReward runs only after a successful
        // start.
        ResultKt.throwOnFailure(result);
        controller.loadReward(unitId, scene);
        return Unit.INSTANCE;
    }
}
