package app.settings;
import kotlin.jvm.functions.Function0;

public final class SettingsActionLambda implements Function0 {
    public final int switchingField;
    public final Function0 action;

    public SettingsActionLambda(int i, Function0 action) {
        this.switchingField = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every switchingField value does the same: it invokes action once and returns Qa.x_2.a.
        switch (this.switchingField) {
            case 0:
                this.action.invoke();
                return Qa.x_2.a;
            case 1:
                this.action.invoke();
                return Qa.x_2.a;
            default:
                this.action.invoke();
                return Qa.x_2.a;
        }
    }
}
