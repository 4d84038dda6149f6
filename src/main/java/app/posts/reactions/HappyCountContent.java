/*
 * Composable content that shows how many users gave the HAPPY reaction, as text, read from the
 * reactions-by-type map of the captured state. When the changed flags' low two bits equal 2 and
 * the composer is skipping, the whole group is skipped and nothing is redrawn.
 */
package app.posts.reactions;

import androidx.compose.runtime.Composer;

import material.TextComposable;

import core.lazy.UnitValue;

import functions.Function2;

import java.util.List;

import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;

public final class HappyCountContent implements Function2 {
    public final AccountComposables $state;

    public HappyCountContent(AccountComposables accountComposables) {
        this.$state = accountComposables;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // A missing HAPPY entry counts as 0, so the text reads "0" instead of failing; a list
            // of three users reads "3".
            List<UserSummaryDomainModel> list = this.$state.reactionsByType.get(ReactionType.HAPPY);
            TextComposable.Text(String.valueOf(list != null ? list.size() : 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
