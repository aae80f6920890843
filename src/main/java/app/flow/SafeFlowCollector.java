/*
 * FlowCollector that runs each emission for a downstream collector inside a fixed context without
 * dispatching. It returns either the suspension marker or Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;

public final
class SafeFlowCollector

implements FlowCollector {

    public final CoroutineContext      context;
    public final Object                contextState;
    public final CollectorBlock        collectorState;

    @Override
    public final
    Object emit(Object value, Continuation continuation) {

        Object emit_ = ChannelFlowKt.withContextUndispatched(context, value, contextState, collectorState, continuation);
        return emit_ == CoroutineSingletons.COROUTINE_SUSPENDED ? emit_ : Unit.INSTANCE;
    }


    public
    SafeFlowCollector(FlowCollector collector, CoroutineContext context) {
        this.context      = context;
        // The thread context elements are computed once here and reused by every emit, rather than
        // recomputed for each value.
        this.contextState = ThreadContextKt.threadContextElements(this.context);
        // The wrapped collector is reached only through this CollectorBlock, which
        // withContextUndispatched runs for each value.
        this.collectorState = new CollectorBlock(collector, null);
    }
}
