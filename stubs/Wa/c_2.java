package Wa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Renamed name: kotlin.coroutines.jvm.internal.ContinuationImpl, for the classes that extend it. */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
