/*
 * Bundles a theme, one paging item set with its paging state, a refreshing flag, a modifier, and
 * the retry, load-next, refresh, open-post and item-click callbacks. It passes all of them to
 * IncidentFeedContent when invoked with a composer. The values are fixed at construction and the
 * final constructor int is dropped. The change flags sent on always come from the constant 65
 * rather than from the incoming argument.
 */
package solvelin;

import androidx.compose.runtime.Composer;

import net.cylerel.app.core.Theme;
import core.lazy.UnitValue;
import composeutil.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IncidentsScreenContent implements db.Function2 {
    public final Theme theme;
    public final androidx.paging.compose.LazyPagingItems pagingItems;
    public final IncidentFeedPagingState pagingState;
    public final boolean refreshing;
    /**
     * The four Function0 callbacks share a type, so keeping their order the same here, in the
     * constructor and in the call is the only thing that keeps each action on its intended
     * control.
     */
    public final Function0 onRetry;
    public final Function0 onLoadNext;
    public final Function0 onRefresh;
    public final Function0 onOpenPost;
    public final Function1 onItemClick;
    public final androidx.compose.ui.Modifier modifier;

    public IncidentsScreenContent(Theme theme, androidx.paging.compose.LazyPagingItems pagingItems, IncidentFeedPagingState pagingState, boolean refreshing, Function0 onRetry, Function0 onLoadNext, Function0 onRefresh,
            Function0 onOpenPost, Function1 onItemClick, androidx.compose.ui.Modifier modifier, int unused) {
        this.theme = theme;
        this.pagingItems = pagingItems;
        this.pagingState = pagingState;
        this.refreshing = refreshing;
        this.onRetry = onRetry;
        this.onLoadNext = onLoadNext;
        this.onRefresh = onRefresh;
        this.onOpenPost = onOpenPost;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = ComposeUtils.updateFlags(65);
        Function1 onItemClick = this.onItemClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        IncidentFeedScreenKt.IncidentFeedContent(theme, pagingItems, pagingState, refreshing, onRetry, onLoadNext, onRefresh, onOpenPost, onItemClick, modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
