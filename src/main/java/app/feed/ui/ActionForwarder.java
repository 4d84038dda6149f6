/*
 * Wraps a stored no-argument action as a Function0 that returns the unit value. Every kind runs
 * the wrapped action once, so the kind value changes nothing in what the call does.
 */
package app.feed.ui;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;

public final class ActionForwarder implements Function0 {

    /**
     * Kind only chooses a switch branch. Cases 0, 1, 2 and default all make the same single call
     * to the action.
     */
    public final int kind;
    public final Function0 action;

    public ActionForwarder(int i, Function0 function0) {
        this.kind = i;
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
            case 2:
                this.action.invoke();
                return UnitValue.INSTANCE;
            default:
                this.action.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
