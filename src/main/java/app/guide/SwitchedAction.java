/*
 * Function0 wrapper that runs the captured action once per invoke and returns Unit.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public SwitchedAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind value, 0 or any other, takes the same path: one call to action, then
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
