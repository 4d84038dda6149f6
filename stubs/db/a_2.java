package db;

/**
 * Renamed name db.a_2: kotlin.jvm.functions.Function0, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>).
 */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
