package db;

/**
 * Decompiler-made name db.Function0: kotlin.jvm.functions.Function0, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>).
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
