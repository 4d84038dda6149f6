package db;

/**
 * Renamed name db.s_2: kotlin.jvm.functions.Function5, for the classes that implement it (raw, as a
 * coroutine body or lambda class does, so its kotlin.Function argument is Object). Its invoke was
 * renamed o: implementers write o, and invoke hands on to it.
 */
public interface s_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object o(Object p1, Object p2, Object p3, Object p4, Object p5);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return o(p1, p2, p3, p4, p5);
    }
}
