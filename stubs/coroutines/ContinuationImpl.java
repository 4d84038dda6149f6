package coroutines;

import kotlin.coroutines.Continuation;

/** Decompiler-made name coroutines.ContinuationImpl: kotlin.coroutines.jvm.internal.ContinuationImpl, for the classes that extend it. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
