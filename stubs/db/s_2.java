package db;

/** Renamed name: kotlin.jvm.functions.Function5, for the classes that implement it. */
public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
}
