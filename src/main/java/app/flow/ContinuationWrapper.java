/*
 * Continuation that reports a fixed context but passes every result straight to a wrapped
 * continuation. It keeps the wrapped one visible as the caller frame for coroutine stack walking.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final
class ContinuationWrapper

implements Continuation, CoroutineStackFrame {

    public final Continuation delegate;
    public final CoroutineContext context;


    @Override
    public final
    CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation cont = this.delegate;
        // Only a delegate that is itself a stack frame can continue the chain. Any other delegate
        // ends it with null.
        return cont instanceof CoroutineStackFrame ? (CoroutineStackFrame) cont : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }


    @Override
    public final
    void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }


    public
    ContinuationWrapper(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }
}
