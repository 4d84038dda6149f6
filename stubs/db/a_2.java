package db;

/** Renamed name: kotlin.jvm.functions.Function0, for the classes that implement it. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
