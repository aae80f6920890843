/*
 * Coroutine body that asks the ad controller to show its banner in the given container for the
 * given activity, and reports ERROR_AD_SHOW_CALL (-20012) to the BannerAdLoader when show returns
 * false. create copies the controller, activity, container and loader into every new instance, so
 * each run targets the same views.
 */
package ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowBannerCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAdController adController;
    public final Activity activity;
    public final ViewGroup container;
    public final BannerAdLoader loader;

    public ShowBannerCoroutine2(BaseAdController baseAdController, Activity activity, ViewGroup viewGroup, BannerAdLoader bannerAdLoader, Continuation continuation) {
        super(2, continuation);
        this.adController = baseAdController;
        this.activity = activity;
        this.container = viewGroup;
        this.loader = bannerAdLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBannerCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBannerCoroutine2(this.adController, this.activity, this.container, this.loader, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only a false result is handled here; an exception thrown by show leaves the coroutine.
        if (!this.adController.show(this.activity, this.container)) {
            this.loader.onError(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}
