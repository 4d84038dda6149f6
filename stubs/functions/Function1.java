package functions;

/**
 * Decompiler-made name functions.Function1: kotlin.jvm.functions.Function1, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>).
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
