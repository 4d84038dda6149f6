package db;

/**
 * Renamed name db.s_2: kotlin.jvm.functions.Function5, for the classes that implement it (a coroutine body that
 * also extends SuspendLambda names it with Object type arguments, so it inherits one kotlin.Function<Object>). Its invoke was
 * renamed o: implementers write o, and invoke hands on to it.
 */
public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
    R o(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) {
        return o(p1, p2, p3, p4, p5);
    }
}
