/*
 * Continuation with an empty coroutine context that discards whatever result it is resumed with.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;

public final
class EmptyContinuation
implements Continuation {

    public static final EmptyContinuation INSTANCE;
    public static final EmptyCoroutineContext EMPTY_CONTEXT;


    @Override
    public final
    CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public final
    void resumeWith(Object result) {
    }


    static
    {
        // INSTANCE is built before EMPTY_CONTEXT is set. This works because getContext reads the
        // field only when it is called.
        INSTANCE = new EmptyContinuation();
        EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
    }
}
