package coroutines;

import kotlin.coroutines.Continuation;

/** Decompiler-made name coroutines.SuspendLambda: kotlin.coroutines.jvm.internal.SuspendLambda, for the classes that extend it. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }
}
