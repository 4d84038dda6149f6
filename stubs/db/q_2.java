package db;

/**
 * Renamed name db.q_2: kotlin.jvm.functions.Function3, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object).
 */
public interface q_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
