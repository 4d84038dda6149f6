/*
 * Runs a wrapped action once per invoke and returns Unit. The stored id picks a switch branch, but
 * both branches call the same action, so the result does not depend on the id.
 */
package app.home;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchActionCallback implements Function0 {
    public final Function0 $action;
    public final int $r8$classId;

    public SwitchActionCallback(int classId, Function0 action) {
        this.$r8$classId = classId;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.$action;
        switch (this.$r8$classId) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
