package core.functions;

/**
 * Decompiler-made name core.functions.Function2: kotlin.jvm.functions.Function2, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>).
 */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
