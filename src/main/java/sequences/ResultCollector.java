/*
 * Abstract base declaring two operations: emitting a value with a continuation, and finishing from
 * an iterator and a completion object.
 */
package sequences;

import C2.f0_2;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

public abstract class ResultCollector<T> {
    public abstract void emit(Continuation continuation, Object obj);

    public abstract Object finish(Iterator it, f0_2 completion);
}
