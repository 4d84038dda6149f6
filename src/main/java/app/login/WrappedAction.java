package app.login;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class WrappedAction implements Function0 {

    public WrappedAction(final int previous, final Function0 action) {
        this.kind = previous;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind, including unknown values, runs action exactly once and returns Unit.INSTANCE, so
        // kind does not change the outcome.
        switch (kind) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public final Function0 action;
}
