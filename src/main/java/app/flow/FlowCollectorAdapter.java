package app.flow;

import app.channel.conflated.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.channels.ChannelCollector;
import app.channels.ChannelCollectorBase;

/**
 * Bridges a flow collector onto a channel collector.
 */
public final
class FlowCollectorAdapter
implements FlowCollector {

    public final ChannelCollector flowCollector;


    @Override
    public final
    Object emit(Object value, Continuation continuation) {

        Object collect = flowCollector.collect(value, continuation);
        // The suspension marker is passed through so the caller suspends; any other result becomes
        // Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }


    public
    FlowCollectorAdapter(ChannelCollectorBase flowCollector) {
        this.flowCollector = flowCollector;
    }
}
