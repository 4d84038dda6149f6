/*
 * Captures the arguments of a TaskItem call and replays it as a two-argument function. invoke
 * casts its first argument to Composer, ignores the second, and calls IncidentsKt.TaskItem with
 * the stored task, callbacks, modifier and the changed flags from
 * ComposeUtils.updateChangedFlags(1), then returns UnitValue.INSTANCE.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

import feeditems.NextTaskModel;

import recompose.ComposeUtils;

public final class TaskItemContent implements Function2 {
    public final NextTaskModel task;
    public final Function1 onAction;
    public final Function0 onClick;
    public final Modifier modifier;

    public TaskItemContent(NextTaskModel task, Function1 onAction, Function0 onClick, Modifier modifier, int flags) {
        this.task = task;
        this.onAction = onAction;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        IncidentsKt.TaskItem(task, onAction, onClick, modifier, composer, ComposeUtils.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
