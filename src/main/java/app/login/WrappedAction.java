package app.login;
import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {

    public WrappedAction(final int previous, final Function0 action) {
        this.kind = previous;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind, including unknown values, runs action exactly once and returns Qa.x_2.a, so
        // kind does not change the outcome.
        switch (kind) {
            case 0: {
                action.invoke();
                return Qa.x_2.a;
            }
            case 1: {
                action.invoke();
                return Qa.x_2.a;
            }
            case 2: {
                action.invoke();
                return Qa.x_2.a;
            }
            default: {
                action.invoke();
                return Qa.x_2.a;
            }
        }
    }

    public final int kind;

    public final Function0 action;
}
