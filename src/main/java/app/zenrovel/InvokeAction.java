/*
 * Wraps a no-argument function so that invoking it runs that function and returns Unit. The kind
 * picks a switch branch, but branch 0, branch 1 and the default all make the same call, so the
 * result never depends on kind.
 */
package app.zenrovel;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {

    public final int kind;
    public final Function0 action;

    public InvokeAction(int i10, Function0 function0) {
        this.kind = i10;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return UnitValue.INSTANCE;
            case 1:
                this.action.invoke();
                return UnitValue.INSTANCE;
            default:
                this.action.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
