package db;

/** Renamed name: kotlin.jvm.functions.Function2, for the classes that implement it. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
