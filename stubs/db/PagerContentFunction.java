package db;

/**
 * Decompiler-made name db.PagerContentFunction: kotlin.jvm.functions.Function4, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface PagerContentFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
