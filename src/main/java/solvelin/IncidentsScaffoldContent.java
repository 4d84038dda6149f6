/*
 * Holds every input of the incident feed tabs composable and forwards them on each invocation. The
 * inputs are a theme, the view state, two paging item sets with their paging states, sort and
 * search callbacks, navigation and sheet callbacks, a modifier and two flag words. Construction
 * captures the values once. invoke rebuilds three change-flag words and calls IncidentFeedTabs
 * with the arguments in the same order as the fields. The int that comes before the two flag words
 * in the constructor is discarded.
 */
package solvelin;

import androidx.compose.runtime.Composer;

import net.cylerel.app.core.Theme;
import core.lazy.UnitValue;
import composeutil.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IncidentsScaffoldContent implements db.Function2 {
    public final Theme theme;
    public final IncidentFeedViewState state;
    public final Function1 onItemClick;
    public final int pageSize;
    public final Function1 onSortChange;
    public final boolean expanded;
    /**
     * Sent just before pagingItems, while filterState is sent just before listState. Because both
     * states have the same type, swapping them would still compile but would change what the
     * screen shows.
     */
    public final IncidentFeedPagingState pagingState;
    public final androidx.paging.compose.LazyPagingItems pagingItems;
    public final boolean refreshing;
    public final IncidentFeedPagingState filterState;
    public final androidx.paging.compose.LazyPagingItems listState;
    public final Function0 onRetry;
    public final Function0 onLoadNext;
    public final Function0 onRefresh;
    public final Function0 onOpenPost;
    public final Function0 onBack;
    public final Function1 onSearch;
    public final Function0 onFilterClick;
    public final Function0 onSortClick;
    public final Function0 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * flags and flags2 are never passed raw; invoke sends each through updateFlags first.
     */
    public final int flags;
    public final int flags2;

    public IncidentsScaffoldContent(Theme theme, IncidentFeedViewState state, Function1 onItemClick, int pageSize, Function1 onSortChange, boolean expanded, IncidentFeedPagingState pagingState,
            androidx.paging.compose.LazyPagingItems pagingItems, boolean refreshing, IncidentFeedPagingState filterState, androidx.paging.compose.LazyPagingItems listState, Function0 onRetry, Function0 onLoadNext, Function0 onRefresh,
            Function0 onOpenPost, Function0 onBack, Function1 onSearch, Function0 onFilterClick, Function0 onSortClick, Function0 onDismiss, androidx.compose.ui.Modifier modifier, int unused, int flags,
            int flags2) {
        this.theme = theme;
        this.state = state;
        this.onItemClick = onItemClick;
        this.pageSize = pageSize;
        this.onSortChange = onSortChange;
        this.expanded = expanded;
        this.pagingState = pagingState;
        this.pagingItems = pagingItems;
        this.refreshing = refreshing;
        this.filterState = filterState;
        this.listState = listState;
        this.onRetry = onRetry;
        this.onLoadNext = onLoadNext;
        this.onRefresh = onRefresh;
        this.onOpenPost = onOpenPost;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onFilterClick = onFilterClick;
        this.onSortClick = onSortClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The first flag word always comes from the fixed constant, whatever the incoming argument
        // is; the second and third come from the stored flags.
        int changed = ComposeUtils.updateFlags(16777217);
        int changed1 = ComposeUtils.updateFlags(flags);
        int changed2 = ComposeUtils.updateFlags(flags2);
        Function0 onDismiss = this.onDismiss;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // The argument order must match IncidentFeedTabs exactly. Many neighbouring parameters
        // share the Function0 type, so a reordering would compile silently and attach actions to
        // the wrong controls.
        IncidentFeedScreenKt.IncidentFeedTabs(theme, state, onItemClick, pageSize, onSortChange, expanded, pagingState, pagingItems, refreshing, filterState, listState, onRetry, onLoadNext, onRefresh, onOpenPost, onBack, onSearch, onFilterClick, onSortClick, onDismiss, modifier, composer, changed, changed1, changed2);
        return UnitValue.INSTANCE;
    }
}
