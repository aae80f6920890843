/*
 * Coroutine context that carries a Throwable beside a wrapped context and forwards every context
 * operation to that wrapped context.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final
class ExceptionContext

implements CoroutineContext {

    public final Throwable failure;
    public final CoroutineContext context;


    public
    ExceptionContext(CoroutineContext owner, Throwable failure) {
        this.failure = failure;
        this.context = owner;
    }


    /**
     * plus and minusKey return the wrapped context's results, so any derived context no longer
     * carries the failure.
     */
    @Override
    public final
    CoroutineContext plus(CoroutineContext addition) {
        return this.context.plus(addition);
    }

    @Override
    public final
    CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final
    <R> R fold(R init, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.context.fold(init, operation);
    }

    @Override
    public final
    CoroutineContext.Element get(CoroutineContext.Key key) {
        // The failure is not an element, so get and fold never see it. It can be reached only
        // through the field.
        return this.context.get(key);
    }
}
