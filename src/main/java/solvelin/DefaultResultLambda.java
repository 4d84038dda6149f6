/*
 * Returns a fixed result chosen by kind: kind 0 gives the boxed integer 2, and every other kind
 * gives the shared unit value.
 */
package solvelin;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;

public final class DefaultResultLambda implements Function0 {
    public final int kind;

    public DefaultResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return 2;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
