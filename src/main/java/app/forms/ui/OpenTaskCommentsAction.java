/*
 * Two-argument callback that builds a TaskCommentsDestination from two Long ids and pushes it onto
 * the Voyager navigator, adding a screen on top of the current stack.
 */
package app.forms.ui;

import cafe.adriel.voyager.navigator.Navigator;
import net.cylerel.app.tasks.comments.TaskCommentsDestination;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OpenTaskCommentsAction implements Function2 {
    public final Navigator navigator;

    public OpenTaskCommentsAction(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed from Long, so a null argument throws NullPointerException
        // before anything is pushed.
        long longValue = (Long) obj;
        long longValue2 = (Long) obj2;
        TaskCommentsDestination objectValue = new TaskCommentsDestination(longValue, longValue2);
        this.navigator.push(objectValue);
        return Unit.INSTANCE;
    }
}
