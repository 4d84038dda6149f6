/*
 * Repeats a UserSummaryItem call with the captured accent value, user, click callback and modifier
 * against the composer passed to invoke. The flags given to invoke are ignored and a fixed value
 * computed from 1 is passed, so every repeat uses the same flags.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import net.cylerel.app.core.features.user.UserSummaryDomainModel;
import kotlin.jvm.functions.Function1;

public final class UserSummaryContentLambda implements db.p_2 {
    public final long $accent;
    public final Modifier.Companion $modifier;
    public final Function1 $onClick;
    public final UserSummaryDomainModel $user;

    /**
     * The last int parameter is discarded.
     */
    public UserSummaryContentLambda(long accent, UserSummaryDomainModel user, Function1 onClick, Modifier.Companion modifier, int i) {
        this.$accent = accent;
        this.$user = user;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int changed = M0.y_2.b(1);
        UserSummaryItemKt.UserSummaryItem(this.$accent, this.$user, this.$onClick, this.$modifier, composer, changed);
        return Qa.x_2.a;
    }
}
