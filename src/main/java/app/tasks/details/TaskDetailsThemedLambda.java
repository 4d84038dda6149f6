/*
 * Replays a call to TaskDetailsComposables.taskDetailsThemed with the arguments and two change
 * masks captured at construction, so it can be composed again given only a Composer and an int. It
 * carries the state, the theme, eight callbacks, a content slot, the modifier, and the flags and
 * extraFlags masks.
 */
package app.tasks.details;

import net.cylerel.app.core.Theme;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import composeutil.ComposeUtils;

public final class TaskDetailsThemedLambda implements Function2 {

    public final TaskDetailsState state;
    public final Theme theme;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function1 onComments;
    public final Function1 onDelete;
    public final Function0 onRefresh;
    public final Function0 onShare;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * flags and extraFlags keep the masks given at construction, so every replay passes the same
     * change information.
     */
    public final int flags;
    public final int extraFlags;

    public TaskDetailsThemedLambda(TaskDetailsState taskDetailsState, Theme theme, Function0 onBack, Function0 onEdit, Function1 onComments, Function1 onDelete, Function0 onRefresh, Function0 onShare, Function2 content, Function1 onSelect, Function1 onDismiss, androidx.compose.ui.Modifier modifier, int flags, int extraFlags) {
        this.state = taskDetailsState;
        this.theme = theme;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onComments = onComments;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.content = content;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The first mask always gets its lowest bit set before ComposeUtils.updateChangedFlags:
        // flags 6 becomes 7, while 7 stays 7. extraFlags goes through the same helper without that
        // bit.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        int changedFlags2 = ComposeUtils.updateChangedFlags(this.extraFlags);
        Function1 onDismiss = this.onDismiss;
        androidx.compose.ui.Modifier modifier = this.modifier;
        TaskDetailsComposables.taskDetailsThemed(this.state, this.theme, this.onBack, this.onEdit, this.onComments, this.onDelete, this.onRefresh, this.onShare, this.content, this.onSelect, onDismiss, modifier, composer, changedFlags, changedFlags2);
        return UnitValue.INSTANCE;
    }
}
