/*
 * Function0 that runs a stored callback once and returns Unit.
 */
package app.cymevan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0 {

    public final int kind;
    public final Function0 callback;

    public InvokeCallbackAction(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        // Both branches run the callback once and return Unit, so kind does not change the effect;
        // kind 7, for example, takes the default branch.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
