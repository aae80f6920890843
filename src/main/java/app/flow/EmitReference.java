/*
 * Exposes the shared emit reference as a plain Function3, after the runtime check that it takes
 * exactly three arguments.
 */
package app.flow;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function3;

public abstract
class EmitReference {

    public static final Function3 EMIT;


    static
    {
        EmitFunction emitFunction_ = EmitFunction.INSTANCE;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(emitFunction_, 3);
        EMIT = emitFunction_;
    }
}
