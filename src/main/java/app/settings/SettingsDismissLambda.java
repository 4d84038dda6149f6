package app.settings;

import androidx.compose.runtime.MutableState;

import net.cylerel.app.AccountTab;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * state is a j0_2 when switchingField is 0 or 1 and a Function1 otherwise; the casts throw on a
 * mismatch.
 */
public final class SettingsDismissLambda implements Function0 {
    public final int switchingField;
    public final Object state;

    public SettingsDismissLambda(Object obj, int i) {
        this.switchingField = i;
        this.state = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            case 1:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            default:
                // Passes the shared AccountTab to the callback.
                AccountTab accountTab = AccountTab.INSTANCE;
                ((Function1) this.state).invoke(accountTab);
                break;
        }
        return Unit.INSTANCE;
    }
}
