/*
 * Calls the wrapped Function0 and returns Unit; kinds 0, 1 and all other values run the same code,
 * so kind does not change the outcome.
 */
package app.incidents.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapper implements Function0 {

    public final int kind;

    public final Function0 action;

    public InvokeWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Any exception thrown by action propagates to the caller unchanged.
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
