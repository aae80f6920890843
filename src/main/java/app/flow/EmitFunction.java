/*
 * Shared callable reference to FlowCollector.emit. Invoking it with a collector, a value and a
 * continuation calls emit and returns its result unchanged, including a suspension marker.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final
class EmitFunction
extends FunctionReferenceImpl implements Function3 {

    public static final EmitFunction INSTANCE;

    @Override
    public final
    Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }


    public
    EmitFunction() {
        // Arity 3, the owning class, the name and the JVM signature describe which member this
        // reference points to.
        super(3,
                FlowCollector.class,
                "emit",
                "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0
        );
    }


    static
    {
        INSTANCE = new EmitFunction();
    }
}
