/*
 * Stores all fourteen arguments of a FeedList call so the call can be replayed later as a
 * two-argument function. invoke casts its first argument to Composer and ignores the second. It
 * then passes the stored paging items, list state, slot lambdas, callbacks, incident id and
 * modifier, plus that Composer, to HomeFeedContentKt.FeedList, and returns UnitValue.INSTANCE. The
 * constructor only copies references into public final fields, so every replay uses exactly the
 * objects captured at construction.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import recompose.ComposeUtils;

public final class FeedListContent implements Function2 {
    public final LazyPagingItems pagingItems;
    public final FeedListState listState;
    public final Function0 header;
    public final Function1 onError;
    public final Function0 emptyContent;
    public final Function0 footer;
    public final Function1 onRefresh;
    public final Long incidentId;
    public final Function0 onLoadMore;
    public final Function0 onItemClick;
    public final Function1 onRetry;
    public final Function2 onAction;
    public final Function1 emptyState;
    public final Modifier modifier;

    public FeedListContent(LazyPagingItems pagingItems, FeedListState listState, Function0 header, Function1 onError,
            Function0 emptyContent, Function0 footer, Function1 onRefresh, Long incidentId, Function0 onLoadMore,
            Function0 onItemClick, Function1 onRetry, Function2 onAction, Function1 emptyState, Modifier modifier,
            int flags) {
        this.pagingItems = pagingItems;
        this.listState = listState;
        this.header = header;
        this.onError = onError;
        this.emptyContent = emptyContent;
        this.footer = footer;
        this.onRefresh = onRefresh;
        this.incidentId = incidentId;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.emptyState = emptyState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        // The changed-flags argument is always computed from the constant 9 through
        // ComposeUtils.updateChangedFlags, never from the second invoke argument, so the value a
        // caller passes there has no effect on the call.
        HomeFeedContentKt.FeedList(pagingItems, listState, header, onError, emptyContent, footer, onRefresh,
                incidentId, onLoadMore, onItemClick, onRetry, onAction, emptyState, modifier, composer,
                ComposeUtils.updateChangedFlags(9));
        return UnitValue.INSTANCE;
    }
}
