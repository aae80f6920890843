/*
 * Coroutine body that calls loadDefault(key, value) on a NativeAdAdapter2 when run. invoke makes a
 * fresh copy through create with the given completion and runs invokeSuspend with Unit at once.
 * Each copy carries the same owner, key, params and value.
 */
package ads.mediation;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeAdAdapter2 owner;
    public final String key;
    public final Map params;
    public final String value;

    public ReportEventCoroutine(NativeAdAdapter2 owner, String key, Map params, String value, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.key = key;
        this.params = params;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportEventCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReportEventCoroutine(this.owner, this.key, this.params, this.value, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure it is rethrown here, and loadDefault is not
        // called.
        ResultKt.throwOnFailure(result);
        // The arguments are passed in key, value order.
        this.owner.loadDefault(this.key, this.value);
        return Unit.INSTANCE;
    }
}
