/*
 * Coroutine body that calls loadBanner on the captured TpBannerAd with the stored key and value.
 * create copies all five captured fields into a fresh instance for each invoke, which runs
 * immediately with Unit and never suspends.
 */
package ads.mediation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveExtrasCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TpBannerAd host;
    public final String key;
    public final boolean flag;
    public final Map extras;
    public final String value;

    public SaveExtrasCoroutine(TpBannerAd tpBannerAd, String str, boolean z, Map map, String str2, Continuation continuation) {
        super(2, continuation);
        this.host = tpBannerAd;
        this.key = str;
        this.flag = z;
        this.extras = map;
        this.value = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveExtrasCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveExtrasCoroutine(this.host, this.key, this.flag, this.extras, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed into the coroutine is rethrown before the banner load is
        // attempted.
        ResultKt.throwOnFailure(obj);
        String str = this.key;
        String str2 = this.value;
        this.host.loadBanner(str, str2);
        return Unit.INSTANCE;
    }
}
