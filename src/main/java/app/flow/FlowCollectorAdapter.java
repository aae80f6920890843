/*
 * FlowCollector that forwards each emitted value into a channel with send, so the emitter waits
 * whenever send suspends.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

public final
class FlowCollectorAdapter
implements FlowCollector {

    public final SendChannel flowCollector;


    @Override
    public final
    Object emit(Object value, Continuation continuation) {

        Object collect = flowCollector.send(value, continuation);
        // Any result of send other than the suspension marker is replaced by Unit, the usual
        // result of a finished emit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }


    public
    FlowCollectorAdapter(ProducerScope flowCollector) {
        this.flowCollector = flowCollector;
    }
}
