/*
 * Composable body that draws the task details top app bar from the captured state and three
 * callbacks. When the changed mask allows skipping, it emits nothing. Otherwise it builds three
 * slot lambdas, each remembered under its own fixed key, and passes them with the current content
 * color to TopAppBars.topAppBar.
 */
package app.tasks.details;

import material.TopAppBars;

import material.ContentColorValue;

import material.ContentColorLocals;

import app.compose.internal.ComposableLambdas;

import app.forms.formpages.FormPagesSwitchLambda;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import db.Function2;
import kotlin.Unit;

public final class TaskDetailsContentLambda implements Function2 {
    public final TaskDetailsState state;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onRetry;
    public final Function1<Long, Unit> onSelect;

    public TaskDetailsContentLambda(TaskDetailsState taskDetailsState, Function0<Unit> onBack, Function0<Unit> onRetry, Function1<? super Long, Unit> onSelect) {
        this.state = taskDetailsState;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSelect = (Function1<Long, Unit>) onSelect;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low two bits equal to 2 together with a composer that reports skipping means the group
        // can be skipped, keeping the previous output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TaskDetailsState taskDetailsState = this.state;
            Function0<Unit> onBack = this.onBack;
            Function0<Unit> onRetry = this.onRetry;
            Function1<Long, Unit> onSelect = this.onSelect;
            // onBack goes to TaskDetailsRetryLambda, which wires it as an icon button's click;
            // onRetry and onSelect go to MediaViewerEffect together with the state.
            TopAppBars.topAppBar(ComposableLambdas.rememberComposableLambda(-1411032446, new FormPagesSwitchLambda(taskDetailsState, 1), composer), null, ComposableLambdas.rememberComposableLambda(-610100732, new TaskDetailsRetryLambda(onBack), composer), ComposableLambdas.rememberComposableLambda(-259290259, new MediaViewerEffect(taskDetailsState, onRetry, onSelect), composer), ((ContentColorValue) composer.consume(ContentColorLocals.LocalContentColor)).getColor(), 0L, 0, composer, 1576326, 34);
        }
        return UnitValue.INSTANCE;
    }
}
