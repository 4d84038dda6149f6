/*
 * Keeps a group row's item, its selected and enabled flags, its click callback and its modifier so
 * the row can be drawn again through invoke. Only the changed bits are altered between
 * construction and the call. The modifier field is typed as the Modifier companion rather than
 * Modifier, so it cannot hold a chained modifier.
 */
package app.search.ui;

import app.group.GroupSummary;
import compose.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import db.Function2;

/**
 * Recomposition callback that replays LorneTixRow with the values captured at construction.
 * The composer arrives as the first argument.
 */
public final class ScreenContentLambda implements Function2 {
    public final int changedBits;
    public final GroupSummary item;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onClick;
    public final androidx.compose.ui.Modifier.Companion modifier;

    public ScreenContentLambda(GroupSummary groupSummary, boolean selected, boolean enabled, Function1 function1, androidx.compose.ui.Modifier.Companion modifier, int n) {
        this.item = groupSummary;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = function1;
        this.modifier = modifier;
        this.changedBits = n;
    }

    @Override // db.Function2
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is ORed in first, so captured bits of 4 reach ComposeUtils.updateChangedFlags as
        // 5, and 5 stays 5.
        int flags = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        GroupSummary groupSummary = this.item;
        Function1 function1 = this.onClick;
        androidx.compose.ui.Modifier.Companion modifier = this.modifier;
        LorneTixRowKt.LorneTixRow(groupSummary, this.selected, this.enabled, function1, modifier, composer, flags);
        return UnitValue.INSTANCE;
    }
}
