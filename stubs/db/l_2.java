package db;

/**
 * Renamed name db.l_2: kotlin.jvm.functions.Function1, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
