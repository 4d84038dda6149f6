/*
 * Wraps a no-argument action with an integer kind so it can be passed as a Kotlin function;
 * invoking the wrapper runs the action once and returns Unit whatever the kind.
 */
package app.ui.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    /**
     * Selects a switch branch; any value, including ones outside 0 to 3, is accepted.
     */
    public final int kind;

    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function0 function0 = this.action;
        // Every kind runs the wrapped action.
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
