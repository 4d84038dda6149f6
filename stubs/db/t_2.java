package db;

/**
 * Renamed name db.t_2: kotlin.jvm.functions.Function6, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>). Its invoke was
 * renamed i: implementers write i, and invoke hands on to it.
 */
public interface t_2<P1, P2, P3, P4, P5, P6, R> extends kotlin.jvm.functions.Function6<P1, P2, P3, P4, P5, P6, R> {
    R i(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6) {
        return i(p1, p2, p3, p4, p5, p6);
    }
}
