package core.lazy;

/**
 * A shared result for callbacks that return nothing.
 */
public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
