package db;

/** Renamed name: kotlin.jvm.functions.Function3, for the classes that implement it. */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
