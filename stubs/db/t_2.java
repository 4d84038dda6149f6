package db;

/** Renamed name: kotlin.jvm.functions.Function6, for the classes that implement it. */
public interface t_2<P1, P2, P3, P4, P5, P6, R> extends kotlin.jvm.functions.Function6<P1, P2, P3, P4, P5, P6, R> {
}
