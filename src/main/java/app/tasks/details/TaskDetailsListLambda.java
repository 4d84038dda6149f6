/*
 * Replays a call to TaskDetailsComposables.taskDetailsList with the arguments captured at
 * construction, so the list can be composed again given only a Composer and an int. Each
 * invocation passes the stored state, theme, detail model, both q_2 values, the callbacks and the
 * modifier in the order the composable expects. The composer and a changed mask follow them.
 */
package app.tasks.details;

import net.cylerel.app.core.Theme;

import app.norrivel.NorriVelDetailModel;

import com.google.common.collect.q_2;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import composeutil.ComposeUtils;

/**
 * Every field is final and set once, so repeated invocations redraw with the same inputs; changing
 * any of them needs a new instance.
 */
public final class TaskDetailsListLambda implements Function2 {
    public final TaskDetailsState state;
    public final Theme theme;
    public final NorriVelDetailModel sensorModel;
    public final q_2 commentItems;
    public final q_2 attachmentItems;
    public final Function1 onBack;
    public final Function0 onEdit;
    public final Function0 onComments;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final androidx.compose.ui.Modifier modifier;

    public TaskDetailsListLambda(TaskDetailsState taskDetailsState, Theme theme, NorriVelDetailModel norriVelDetailModel, q_2 commentItems, q_2 attachmentItems, Function1 onBack, Function0 onEdit, Function0 onComments, Function2 content, Function1 onSelect, Function1 onDismiss, androidx.compose.ui.Modifier modifier, int flags) {
        this.state = taskDetailsState;
        this.theme = theme;
        this.sensorModel = norriVelDetailModel;
        this.commentItems = commentItems;
        this.attachmentItems = attachmentItems;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onComments = onComments;
        this.content = content;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        q_2 norriVelComment = this.commentItems;
        q_2 it = this.attachmentItems;
        Function1 onDismiss = this.onDismiss;
        androidx.compose.ui.Modifier modifier = this.modifier;
        TaskDetailsComposables.taskDetailsList(this.state, this.theme, this.sensorModel, norriVelComment, it, this.onBack, this.onEdit, this.onComments, this.content, this.onSelect, onDismiss, modifier, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
