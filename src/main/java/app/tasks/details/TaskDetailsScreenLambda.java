/*
 * Replays a call to TaskDetailsComposables.taskDetailsScreen with the arguments captured at
 * construction, so the screen can be composed again given only a Composer and an int. The
 * navigation arguments, callbacks, modifier companion and NorriVelDetailsViewModel are stored in
 * final fields and passed in one fixed order on each invocation.
 */
package app.tasks.details;

import net.cylerel.app.core.navigation.NavigationArgs;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import composeutil.ComposeUtils;

public final class TaskDetailsScreenLambda implements Function2 {

    public final androidx.compose.ui.Modifier.Companion modifier;
    public final NavigationArgs.TaskDetailArgs args;
    public final Function1 onDelete;
    public final Function1 onShare;
    public final Function1 onComments;
    public final Function1 onOpenSensor;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function2 onRefresh;
    public final NorriVelDetailsViewModel state;

    /**
     * Constructor order and field order differ. The invoke call, not the declarations, decides
     * which callback lands in which parameter of taskDetailsScreen, so any reordering must be
     * matched there.
     */
    public TaskDetailsScreenLambda(NavigationArgs.TaskDetailArgs args, Function0 onBack, Function0 onEdit, Function1 onComments, Function1 onDelete, Function2 onRefresh, Function1 onOpenSensor, Function1 onShare, androidx.compose.ui.Modifier.Companion modifier, NorriVelDetailsViewModel state, int changed) {
        this.args = args;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onComments = onComments;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onOpenSensor = onOpenSensor;
        this.onShare = onShare;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed only to check its type; the changed mask handed on is always
        // ComposeUtils.updateChangedFlags(1).
        TaskDetailsComposables.taskDetailsScreen(this.args, this.onBack, this.onEdit, this.onComments, this.onDelete, this.onRefresh, this.onOpenSensor, this.onShare, this.modifier, this.state, composer, ComposeUtils.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
