package db;

/**
 * Decompiler-made name db.Function1: kotlin.jvm.functions.Function1, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
