/*
 * Captures the seventeen inputs of a TaskListScreenKt.TaskTabs call and replays them whenever it
 * is invoked with a Composer. Those inputs include two paging-state and paging-items pairs and
 * nine callbacks. The constructor only copies values and invoke only forwards them, adding the
 * Composer and two ints produced by y_2.b. Every call on the same instance therefore passes
 * identical arguments.
 */
package app.cymevan;

import M0.y_2;
import Qa.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;
import db.a_2;
import db.l_2;
import db.p_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CymeVanListContent implements p_2 {

    public final int tabIndex;
    public final Function1 onTabSelected;
    public final boolean enabled;
    public final CymeVanPagingState pagingState;
    public final LazyPagingItems lazyPagingItems;
    public final boolean showEmpty;
    public final CymeVanPagingState refreshState;
    public final LazyPagingItems refreshItems;
    public final Function0 onRetry;
    public final Function0 onLoadMore;
    public final Function0 onItemClick;
    public final Function0 onRefresh;
    public final Function1 onPageChange;
    public final Function0 onBack;
    public final Function0 onScrollEnd;
    public final Function0 onEmptyAction;
    public final Modifier modifier;
    /**
     * Holds the value that invoke wraps in y_2.b and passes as the last argument to TaskTabs.
     */
    public final int flags;

    public CymeVanListContent(
            int tabIndex,
            Function1 onTabSelected,
            boolean enabled,
            CymeVanPagingState pagingState,
            LazyPagingItems lazyPagingItems,
            boolean showEmpty,
            CymeVanPagingState refreshState,
            LazyPagingItems refreshItems,
            Function0 onRetry,
            Function0 onLoadMore,
            Function0 onItemClick,
            Function0 onRefresh,
            Function1 onPageChange,
            Function0 onBack,
            Function0 onScrollEnd,
            Function0 onEmptyAction,
            Modifier modifier,
            int flags,
            int changedFlags) {
        this.tabIndex = tabIndex;
        this.onTabSelected = onTabSelected;
        this.enabled = enabled;
        this.pagingState = pagingState;
        this.lazyPagingItems = lazyPagingItems;
        this.showEmpty = showEmpty;
        this.refreshState = refreshState;
        this.refreshItems = refreshItems;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.onPageChange = onPageChange;
        this.onBack = onBack;
        this.onScrollEnd = onScrollEnd;
        this.onEmptyAction = onEmptyAction;
        this.modifier = modifier;
        // flags is taken from changedFlags, the final constructor argument, and not from the
        // parameter named flags.
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // TaskTabs takes positional parameters, so order matters here. pagingState and
        // lazyPagingItems come before showEmpty, and refreshState and refreshItems come after it.
        // Swapping the two pairs would still compile because they share types, but TaskTabs would
        // get the other state.
        TaskListScreenKt.TaskTabs(
                this.tabIndex,
                this.onTabSelected,
                this.enabled,
                this.pagingState,
                this.lazyPagingItems,
                this.showEmpty,
                this.refreshState,
                this.refreshItems,
                this.onRetry,
                this.onLoadMore,
                this.onItemClick,
                this.onRefresh,
                this.onPageChange,
                this.onBack,
                this.onScrollEnd,
                this.onEmptyAction,
                this.modifier,
                composer,
                y_2.b(16809985),
                y_2.b(flags));
        return x_2.a;
    }
}
