package db;

/**
 * Renamed name db.l_2: kotlin.jvm.functions.Function1, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>).
 */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
