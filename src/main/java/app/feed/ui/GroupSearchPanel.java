/*
 * Composable call wrapper for the status filter section. It captures the feed state, the action
 * callback and the modifier, and replays them into StatusFilterSection with the Composer supplied
 * at invoke time.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import db.Function2;

public final class GroupSearchPanel implements Function2 {

    public final FeedEvent state;
    public final Function1 onAction;
    public final Modifier modifier;

    /**
     * The trailing int is not stored.
     */
    public GroupSearchPanel(FeedEvent feedEvent, Function1 function1, Modifier modifier, int i) {
        this.state = feedEvent;
        this.onAction = function1;
        this.modifier = modifier;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = ((Number) obj2).intValue();
        // Flags are built from the fixed value 385 rather than from the caller's second argument.
        GroupSearchScreens.StatusFilterSection(this.state, this.onAction, this.modifier, (Composer) obj, ComposeUtils.updateChangedFlags(385));
        return UnitValue.INSTANCE;
    }
}
