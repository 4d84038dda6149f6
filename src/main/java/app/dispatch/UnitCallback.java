/*
 * Zero-argument function that calls the wrapped Function1 with null and returns Unit.
 */
package app.dispatch;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public UnitCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                break;
            default:
                this.callback.invoke(null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
