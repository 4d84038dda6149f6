package db;

/**
 * Renamed name db.r_2: kotlin.jvm.functions.Function4, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object). Its invoke was
 * renamed c: implementers write c, and invoke hands on to it.
 */
public interface r_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object c(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return c(p1, p2, p3, p4);
    }
}
