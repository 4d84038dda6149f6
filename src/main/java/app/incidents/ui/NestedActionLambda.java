/*
 * Wraps a callback so that invoking the wrapper runs it and returns Unit; both kinds behave the
 * same way.
 */
package app.incidents.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NestedActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public NestedActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        return switch (this.kind) {
            case 0 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            default -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
        };
    }
}
