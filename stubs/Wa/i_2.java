package Wa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Renamed name: kotlin.coroutines.jvm.internal.SuspendLambda, for the classes that extend it. */
public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public i_2(int arity) {
        super(arity);
    }
}
