package app.cymevan;

import M0.y_2;
import Qa.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import db.a_2;
import db.l_2;
import db.p_2;

/**
 * Replays TaskScreen with the captured arguments on each call. The second invoke argument is not
 * read.
 */
public final class CymeVanHeaderContent implements p_2 {

    public final a_2 onBack;
    public final a_2 onRetry;
    public final l_2 onItemClick;
    public final Modifier.Companion modifier;
    public final ActivityMonitorLambda pagingState;

    public CymeVanHeaderContent(a_2 onBack, a_2 onRetry, l_2 onItemClick, Modifier.Companion modifier, ActivityMonitorLambda pagingState, int changed) {
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.pagingState = pagingState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // The trailing int is always y_2.b(1), whatever changed was passed to the constructor.
        TaskListScreenKt.TaskScreen(this.onBack, this.onRetry, this.onItemClick, this.modifier, this.pagingState, composer, y_2.b(1));
        return x_2.a;
    }
}
