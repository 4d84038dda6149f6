package functions;

/**
 * Decompiler-made name functions.Function2: kotlin.jvm.functions.Function2, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
