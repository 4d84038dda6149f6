package core.functions;

/**
 * Decompiler-made name core.functions.Function0: kotlin.jvm.functions.Function0, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
