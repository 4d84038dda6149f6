package suspension;

import kotlin.coroutines.Continuation;

/** Decompiler-made name suspension.SuspendBlock: kotlin.coroutines.jvm.internal.SuspendLambda, for the classes that extend it. */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    public SuspendBlock(int arity) {
        super(arity);
    }
}
