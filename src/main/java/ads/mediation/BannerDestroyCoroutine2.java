/*
 * Coroutine body that destroys the loader's current PAGBannerAd and clears the reference. The
 * finally block sets bannerAd to null even when destroy throws, so the loader never keeps a banner
 * whose teardown failed; the error is only printed.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BannerDestroyCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerLoader loader;

    public BannerDestroyCoroutine2(BannerLoader bannerLoader, Continuation continuation) {
        super(2, continuation);
        this.loader = bannerLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerDestroyCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerDestroyCoroutine2(this.loader, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            PAGBannerAd pAGBannerAd = this.loader.bannerAd;
            // A null banner is skipped, and the field is still cleared below.
            if (pAGBannerAd != null) {
                pAGBannerAd.destroy();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            this.loader.bannerAd = null;
        }
        return Unit.INSTANCE;
    }
}
