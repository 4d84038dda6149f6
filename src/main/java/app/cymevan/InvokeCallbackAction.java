package app.cymevan;

import Qa.x_2;
import db.a_2;

/**
 * Runs callback once per call. Both kind branches do the same thing.
 */
public final class InvokeCallbackAction implements a_2 {

    public final int kind;
    public final a_2 callback;

    public InvokeCallbackAction(int i, a_2 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return x_2.a;
            default:
                this.callback.invoke();
                return x_2.a;
        }
    }
}
