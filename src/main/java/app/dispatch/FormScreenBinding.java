/*
 * Two-argument function that holds every argument of MonitorSearchScreen.MonitorItem and replays
 * them when called with a Composer. The title, count, both states, subtitle, the two booleans, six
 * callbacks and a Modifier.Companion scope are captured once at construction. The same values go
 * back each time invoke runs, followed by the composer and a fixed flag value. The call always
 * returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import helpers.ComposeUtils;
import monitor.MonitorActivity;
import monitor.MonitorKind;

public final class FormScreenBinding implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function0 onExtra;
    /**
     * This Modifier.Companion is passed to MonitorItem in the modifier position.
     */
    public final Modifier.Companion scope;
    public final int count;
    public final MonitorActivity uiState;
    public final MonitorKind viewState;

    /**
     * The final changed parameter is dropped. Every other argument is stored unchanged for later
     * calls to invoke.
     */
    public FormScreenBinding(String title, int count, MonitorActivity uiState, MonitorKind viewState, String subtitle, boolean enabled, boolean visible, Function0 onBack, Function1 onChange, Function0 onSubmit, Function0 onCancel, Function0 onDone, Function0 onExtra, Modifier.Companion scope, int changed) {
        this.title = title;
        this.count = count;
        this.uiState = uiState;
        this.viewState = viewState;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.onBack = onBack;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.onExtra = onExtra;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags always come from updateChangedFlags(1) and are not derived from the changed
        // argument. That argument is only cast to Integer and checked for null.
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        String title = this.title;
        Function0 onExtra = this.onExtra;
        Modifier.Companion scope = this.scope;
        // The arguments follow the constructor's order, except that count, uiState and viewState
        // come right after title. The composer and flags are appended last.
        MonitorSearchScreen.MonitorItem(title, this.count, this.uiState, this.viewState, this.subtitle, this.enabled, this.visible, this.onBack, this.onChange, this.onSubmit, this.onCancel, this.onDone, onExtra, scope, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
