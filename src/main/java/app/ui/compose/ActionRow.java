/*
 * Holds a click callback and a modifier and, when invoked with a Composer, passes them to
 * LoadMoreTrigger.loadMore with flags from M0.y_2.b(1).
 */
package app.ui.compose;
import kotlin.jvm.functions.Function0;

public final class ActionRow implements db.p_2 {
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier.Companion modifier;

    public ActionRow(Function0 onClick, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int updatedChanged = M0.y_2.b(1);
        Function0 onClick = this.onClick;
        androidx.compose.ui.Modifier.Companion modifier = this.modifier;
        LoadMoreTrigger.loadMore(onClick, modifier, composer, updatedChanged);
        return Qa.x_2.a;
    }
}
