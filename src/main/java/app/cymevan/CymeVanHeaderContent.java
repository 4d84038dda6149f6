/*
 * Captures three callbacks, a Modifier.Companion and an ActivityMonitorLambda. On each invoke it
 * calls TaskListScreenKt.TaskScreen with them, the Composer taken from the first argument and the
 * value of y_2.b(1). The second argument is not read.
 */
package app.cymevan;

import M0.y_2;
import Qa.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import db.a_2;
import db.l_2;
import db.p_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CymeVanHeaderContent implements p_2 {

    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Modifier.Companion modifier;
    public final ActivityMonitorLambda pagingState;

    /**
     * The changed int is accepted but not stored, so it has no effect on later calls.
     */
    public CymeVanHeaderContent(Function0 onBack, Function0 onRetry, Function1 onItemClick, Modifier.Companion modifier, ActivityMonitorLambda pagingState, int changed) {
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.pagingState = pagingState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        TaskListScreenKt.TaskScreen(this.onBack, this.onRetry, this.onItemClick, this.modifier, this.pagingState, composer, y_2.b(1));
        return x_2.a;
    }
}
