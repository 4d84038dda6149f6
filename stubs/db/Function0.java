package db;

/** Renamed name: kotlin.jvm.functions.Function0, for the classes that implement it. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
