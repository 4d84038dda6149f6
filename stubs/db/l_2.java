package db;

/** Renamed name: kotlin.jvm.functions.Function1, for the classes that implement it. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
