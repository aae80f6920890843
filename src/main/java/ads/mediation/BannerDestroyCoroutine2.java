package ads.mediation;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import coroutine.Continuation2;
import dispatch.CoroutineScope;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ResultKt;
import suspending.SuspendLambda;

/**
 * Destroys the loader's Pangle banner and clears the loader's reference to it.
 */
public final class BannerDestroyCoroutine2 extends SuspendLambda implements Function2 {
    public final BannerLoader loader;

    public BannerDestroyCoroutine2(BannerLoader bannerLoader, Continuation2 continuation) {
        super(2, continuation);
        this.loader = bannerLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerDestroyCoroutine2) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new BannerDestroyCoroutine2(this.loader, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            PAGBannerAd pAGBannerAd = this.loader.bannerAd;
            if (pAGBannerAd != null) {
                pAGBannerAd.destroy();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // Cleared in finally, so the loader drops the banner even when destroy throws.
            this.loader.bannerAd = null;
        }
        return Unit.INSTANCE;
    }
}
