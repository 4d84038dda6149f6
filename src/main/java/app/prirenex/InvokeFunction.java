/*
 * Wraps a zero-argument callback so it can serve where a Unit-returning Function0 is expected.
 * Invoking it runs the callback and returns Unit.
 */
package app.prirenex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeFunction implements Function0 {
    public final Function0 action;
    public final int kind;

    public InvokeFunction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind takes the same path, so kind does not change the behavior.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
