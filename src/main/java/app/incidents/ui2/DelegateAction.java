/*
 * Invokes the wrapped Function0 and returns Unit; kind 0 and every other kind run identical code,
 * so kind has no effect on behaviour.
 */
package app.incidents.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegateAction implements Function0 {

    public final int kind;

    public final Function0 action;

    public DelegateAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
