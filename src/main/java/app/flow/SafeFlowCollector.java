package app.flow;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import app.channel.conflated.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.internal.ThreadContextUtil;

public final
class SafeFlowCollector

implements FlowCollector {

    public final CoroutineContext      context;
    public final Object                contextState;
    public final CollectorBlock        collectorState;

    @Override
    public final
    Object emit(Object value, Continuation continuation) {

        Object emit_ = com.facebook.applinks.b_2.E(context, value, contextState, collectorState, continuation);
        // The suspension marker is passed through so the caller suspends; any other result becomes
        // Unit.
        return emit_ == CoroutineSingletons.COROUTINE_SUSPENDED ? emit_ : Unit.INSTANCE;
    }


    public
    SafeFlowCollector(FlowCollector collector, CoroutineContext context) {
        this.context      = context;
        // Thread-context state is prepared once per collector and reused on every emit.
        this.contextState = ThreadContextUtil.prepare(this.context);
        // Downstream collector wrapped once; every emit goes through this state.
        this.collectorState = new CollectorBlock(collector, null);
    }
}
