/*
 * Restart lambda for the group search content composable. It captures every argument of
 * GroupSearchContent and, when the composition calls it with a Composer, calls GroupSearchContent
 * again with the same state, paging items, title, callbacks and modifier. The two captured int
 * values are passed through ComposeUtils.updateChangedFlags before the call.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;
import compose.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

public final class GroupSearchBody implements Function2 {

    /**
     * Passed first to GroupSearchContent. The same recomposer type carries the blocked state and
     * the selected ids used by the sheet actions.
     */
    public final IncidentSheetRecomposer state;
    public final LazyPagingItems pagingItems;
    public final String title;
    public final Function1 onItemClick;
    public final Function1 onRefresh;
    public final Function1 onRetry;
    public final Function1 onEmpty;
    public final Function1 onError;
    public final Function0 onDismiss;
    public final Function1 onLoad;
    public final Modifier modifier;
    /**
     * Captured flags word. Bit 1 is forced on before each call.
     */
    public final int flags;
    /**
     * Second captured flags word. It is forwarded through updateChangedFlags without any change of
     * its own.
     */
    public final int changed;

    public GroupSearchBody(IncidentSheetRecomposer incidentSheetRecomposer, LazyPagingItems lazyPagingItems, String str, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 function0, Function1 function16, Modifier modifier, int i, int i2) {
        this.state = incidentSheetRecomposer;
        this.pagingItems = lazyPagingItems;
        this.title = str;
        this.onItemClick = function1;
        this.onRefresh = function12;
        this.onRetry = function13;
        this.onEmpty = function14;
        this.onError = function15;
        this.onDismiss = function0;
        this.onLoad = function16;
        this.modifier = modifier;
        this.flags = i;
        this.changed = i2;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 sets the lowest bit of the captured value whatever it held, so a stored 0
        // becomes 1 and a stored 6 becomes 7 before conversion.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        int changed = ComposeUtils.updateChangedFlags(this.changed);
        Function1 function1 = this.onLoad;
        Modifier modifier = this.modifier;
        // The second invoke argument is ignored. Only the Composer from the first argument is
        // forwarded, and the result is always the unit value.
        GroupSearchScreens.GroupSearchContent(this.state, this.pagingItems, this.title, this.onItemClick, this.onRefresh, this.onRetry, this.onEmpty, this.onError, this.onDismiss, function1, modifier, (Composer) obj, flags, changed);
        return UnitValue.INSTANCE;
    }
}
