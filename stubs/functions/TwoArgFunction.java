package functions;

/**
 * Decompiler-made name functions.TwoArgFunction: kotlin.jvm.functions.Function2, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>).
 */
public interface TwoArgFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
