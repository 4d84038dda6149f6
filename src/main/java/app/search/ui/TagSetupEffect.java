/*
 * Captures a user summary, two display flags, a click callback, a modifier and a changed mask, and
 * replays them into ToggleTranslationRef.Content when invoked with a Composer.
 */
package app.search.ui;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import db.Function2;
import net.cylerel.app.core.features.user.UserSummary;

public final class TagSetupEffect implements Function2 {
    public final UserSummary user;
    public final boolean showAvatar;
    public final boolean showBadge;
    public final Function1 onUserClick;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final int changedFlags;

    public TagSetupEffect(UserSummary user, boolean showAvatar, boolean showBadge, Function1 onUserClick, androidx.compose.ui.Modifier.Companion modifier, int changedFlags) {
        this.user = user;
        this.showAvatar = showAvatar;
        this.showBadge = showBadge;
        this.onUserClick = onUserClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // changedFlags gets its lowest bit set before updateChangedFlags, so 2 goes in as 3. The
        // Integer argument does not feed into it.
        int updatedFlags = app.compose.ComposeUtils.updateChangedFlags(changedFlags | 1);
        Function1 onUserClick = this.onUserClick;
        androidx.compose.ui.Modifier.Companion modifier = this.modifier;
        ToggleTranslationRef.Content(user, showAvatar, showBadge, onUserClick, modifier, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
