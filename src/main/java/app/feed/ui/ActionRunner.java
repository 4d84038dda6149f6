/*
 * Adapts a stored no-argument action into a Function0 that runs it once and then returns the unit
 * value, whatever kind it was built with.
 */
package app.feed.ui;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {

    /**
     * Kinds 0, 1 and any other value all reach an identical branch, so kind has no effect on the
     * result.
     */
    public final int kind;
    public final Function0 action;

    public ActionRunner(int i, Function0 function0) {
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
            default:
                this.action.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
