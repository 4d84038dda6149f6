/*
 * Composable callback that captures the UI state, a Boolean flag and the dismiss, confirm and
 * select handlers, then renders AddSensorToMonitorContent with them when invoked, passing on the
 * changed flags it was built with.
 */
package admin.monitors.addsensor;

import compose.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

public final class AddSensorDialogLambda implements Function2 {
    public final AddSensorUiState $uiState;
    public final Boolean $state;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final Function1 $onSelect;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public AddSensorDialogLambda(AddSensorUiState addSensorUiState, Boolean bool, Function0 onDismiss, Function0 onConfirm, Function1 onSelect, androidx.compose.ui.Modifier modifier, int changed) {
        this.$uiState = addSensorUiState;
        this.$state = bool;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 1 is ORed into the stored flags before conversion; the changedArg given to invoke
        // itself is never read, so only the constructor value matters.
        AddSensorToMonitorScreenKt.AddSensorToMonitorContent(this.$uiState, this.$state, this.$onDismiss, this.$onConfirm, this.$onSelect, this.$modifier, composer, ComposeUtils.changedFlags(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
