/*
 * Exposes the Kotlin Unit singleton returned by callbacks that produce no result.
 */
package core.lazy;

public final class UnitValue {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
