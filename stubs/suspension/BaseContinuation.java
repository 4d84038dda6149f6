package suspension;

import kotlin.coroutines.Continuation;

/** Decompiler-made name suspension.BaseContinuation: kotlin.coroutines.jvm.internal.ContinuationImpl, for the classes that extend it. */
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
