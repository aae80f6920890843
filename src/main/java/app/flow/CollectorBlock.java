package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block SafeFlowCollector runs in the collector's context for each value: it hands the value
 * on to the downstream collector and returns what its emit returns (the suspension marker
 * included).
 */
public final class CollectorBlock implements Function2<Object, Continuation, Object> {

    public final FlowCollector downstream;

    public CollectorBlock(FlowCollector downstream, Continuation completion) {
        this.downstream = downstream;
    }

    @Override
    public final Object invoke(Object value, Continuation continuation) {
        return this.downstream.emit(value, continuation);
    }
}
