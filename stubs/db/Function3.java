package db;

/**
 * Decompiler-made name db.Function3: kotlin.jvm.functions.Function3, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
