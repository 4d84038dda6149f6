/*
 * Function0 wrapper that invokes the captured action and returns Unit.INSTANCE; the selector given
 * to the constructor is kept in switchingField.
 */
package app.settings;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsClickLambda implements Function0 {
    public final int switchingField;
    public final Function0 action;

    public SettingsClickLambda(int i, Function0 action) {
        this.switchingField = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch (0, 1, 2 and default) runs action once and returns the same value, so
        // switchingField does not change the outcome.
        switch (this.switchingField) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
