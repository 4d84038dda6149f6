package Qa;

/** Renamed name: kotlin.Unit. Hands on its value as {@code a}; as a type, users name kotlin.Unit. */
public final class x_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private x_2() {
    }
}
