/*
 * Repeats a HomeActionButton call with the captured click callback and modifier against the
 * composer given to invoke. The incoming flags are ignored and a fixed value computed from 1 is
 * passed instead.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ModifiedContentLambda implements db.p_2 {
    public final Modifier.Companion $modifier;
    public final Function0 $onClick;

    /**
     * The trailing int is accepted but not stored.
     */
    public ModifiedContentLambda(Function0 onClick, Modifier.Companion modifier, int i) {
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int changed = M0.y_2.b(1);
        HomeActionButtonKt.HomeActionButton(this.$onClick, this.$modifier, composer, changed);
        return Qa.x_2.a;
    }
}
