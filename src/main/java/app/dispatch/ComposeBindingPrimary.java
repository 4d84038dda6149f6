/*
 * Two-argument function that, given a Composer, calls MonitorSearchScreen.KindSection with the
 * captured view state, callback and modifier, then returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import helpers.ComposeUtils;
import monitor.MonitorKind;

public final class ComposeBindingPrimary implements Function2 {
    public final Function1 onAction;
    public final Modifier modifier;
    public final MonitorKind viewState;

    /**
     * The trailing changed argument is accepted but not stored.
     */
    public ComposeBindingPrimary(MonitorKind viewState, Function1 onAction, Modifier modifier, int changed) {
        this.viewState = viewState;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags passed on always come from updateChangedFlags(385). The incoming integer is
        // only cast and null-checked through getClass.
        int changedFlags = ComposeUtils.updateChangedFlags(385);
        Function1 onAction = this.onAction;
        Modifier modifier = this.modifier;
        MonitorSearchScreen.KindSection(this.viewState, onAction, modifier, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
