/*
 * A recomposition callback that re-renders SyncActionButtonKt.SyncActionButton with the captured
 * title, int value, click action and modifier.
 */
package app.ui.sync;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import M0.y_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IssueBannerContent implements Function2 {
    public final String $title;
    public final int $value;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public IssueBannerContent(String str, int value, Function0 function0, Modifier modifier, int i) {
        this.$title = str;
        this.$value = value;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        ((Integer) p1).getClass();
        // Ors 1 into the stored change flags before y_2.b; a stored 0 becomes 1 and an odd value
        // stays the same.
        int updatedChanged = y_2.b(this.$$changed | 1);
        String str = this.$title;
        Function0 function0 = this.$onClick;
        Modifier modifier = this.$modifier;
        // Title, value, click, modifier, composer, flags: the order SyncActionButton takes them.
        SyncActionButtonKt.SyncActionButton(str, this.$value, function0, modifier, p, updatedChanged);
        return Unit.INSTANCE;
    }
}
