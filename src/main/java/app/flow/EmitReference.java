package app.flow;

import com.facebook.internal.u_2;

import app.functiontypes.TripleFunction;

public abstract
class EmitReference {

    /**
     * The shared emit reference, typed as a three-argument function.
     */
    public static final TripleFunction EMIT;


    static
    {
        EmitFunction emitFunction_ = EmitFunction.INSTANCE;
        u_2.m(3, emitFunction_);
        EMIT = emitFunction_;
    }
}
