/*
 * Function0 that runs before and, if that returns, exactly one of onTrue or onFalse.
 */
package app.login;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BranchingAction implements Function0 {

    public BranchingAction(final Function0 previous, final NamedItem state, final Function0 onTrue,
              final Function0 onFalse) {
        this.before = previous;
        this.state = state;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke() {
        before.invoke();
        // loginType is read at call time from the stored state. 1 selects onTrue, and any other
        // value, such as 0 or 2, selects onFalse.
        if (state.loginType == 1) {
            onTrue.invoke();
        } else {
            onFalse.invoke();
        }
        return Unit.INSTANCE;
    }

    public final Function0 onFalse;

    public final Function0 before;

    public final NamedItem state;

    public final Function0 onTrue;
}
