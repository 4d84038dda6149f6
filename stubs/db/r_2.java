package db;

/**
 * Renamed name db.r_2: kotlin.jvm.functions.Function4, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>). Its invoke was
 * renamed c: implementers write c, and invoke hands on to it.
 */
public interface r_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R c(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return c(p1, p2, p3, p4);
    }
}
