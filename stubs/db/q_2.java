package db;

/**
 * Renamed name db.q_2: kotlin.jvm.functions.Function3, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>).
 */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
