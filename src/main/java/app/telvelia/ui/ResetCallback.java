/*
 * Invokes a one-argument callback with a fixed reset value chosen by kind: kind 0 passes null, and
 * every other kind passes the boxed Integer 0. The callback must therefore accept whichever value
 * its kind produces.
 */
package app.telvelia.ui;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetCallback implements Function0 {
    // 0: reset with null, otherwise reset with 0
    public final int kind;
    public final Function1 callback;

    public ResetCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    callback.invoke(null);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    Integer value = 0;
                    callback.invoke(value);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
