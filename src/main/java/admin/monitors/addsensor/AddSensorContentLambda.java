/*
 * Composable callback that holds the arguments of the add-sensor screen and, when invoked with a
 * Composer, renders AddSensorToMonitorScreen with them. Keeping the arguments in final fields lets
 * the same call be repeated each time the lambda is invoked again.
 */
package admin.monitors.addsensor;

import compose.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class AddSensorContentLambda implements Function2 {
    public final NavigationArgs.AddSensorToMonitorArgs $args;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final androidx.compose.ui.Modifier.Companion $modifier;
    public final AddSensorViewModel $viewState;

    // the trailing int is accepted but not stored
    public AddSensorContentLambda(NavigationArgs.AddSensorToMonitorArgs addSensorToMonitorArgs, Function0 onDismiss, Function1 onSelect, androidx.compose.ui.Modifier.Companion modifier, AddSensorViewModel addSensorViewModel, int i) {
        this.$args = addSensorToMonitorArgs;
        this.$onDismiss = onDismiss;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$viewState = addSensorViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The incoming changedArg is not read; the flags passed on are always derived from the
        // constant 1, so every call sends the same flags whatever the caller supplied.
        AddSensorToMonitorScreenKt.AddSensorToMonitorScreen(this.$args, this.$onDismiss, this.$onSelect, this.$modifier, this.$viewState, composer, ComposeUtils.changedFlags(1));
        return UnitValue.INSTANCE;
    }
}
