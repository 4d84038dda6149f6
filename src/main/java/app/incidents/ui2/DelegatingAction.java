/*
 * Forwards each invocation to the wrapped Function0 and returns Unit. The six branches, kinds 0
 * through 4 and the default, are identical, so any kind value gives the same result.
 */
package app.incidents.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {

    public final int kind;

    public final Function0 action;

    /**
     * The parameter order is kind first and then action, unlike the classes here that take the
     * target first.
     */
    public DelegatingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
