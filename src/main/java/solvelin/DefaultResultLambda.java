package solvelin;

import core.lazy.UnitValue;

/**
 * kind 0 yields the boxed Integer 2; every other kind yields Unit.
 */
public final class DefaultResultLambda implements db.Function0 {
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
