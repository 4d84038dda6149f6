package db;

/**
 * Renamed name db.a_2: kotlin.jvm.functions.Function0, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
