package db;

/**
 * Renamed name db.t_2: kotlin.jvm.functions.Function6, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object). Its invoke was
 * renamed i: implementers write i, and invoke hands on to it.
 */
public interface t_2 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object i(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return i(p1, p2, p3, p4, p5, p6);
    }
}
