/*
 * Function0 wrapper that runs the captured action when invoked and returns Unit.INSTANCE, so
 * whatever the action itself returns is dropped.
 */
package app.settings;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsActionLambda implements Function0 {
    public final int switchingField;
    public final Function0 action;

    /**
     * The value i is stored as is; values other than 0 and 1, including negatives, land in the
     * default branch.
     */
    public SettingsActionLambda(int i, Function0 action) {
        this.switchingField = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every switchingField value does the same: it invokes action once and returns Unit.INSTANCE.
        switch (this.switchingField) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
