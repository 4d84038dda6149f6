package solvelin;

import androidx.compose.runtime.i_2;

import net.cylerel.app.core.Theme;
import core.lazy.UnitValue;
import composeutil.ComposeUtils;

/**
 * Re-runs IncidentFeedContent with the captured arguments. The constructor's last int is
 * discarded.
 */
public final class IncidentsScreenContent implements db.Function2 {
    public final Theme theme;
    public final androidx.paging.compose.LazyPagingItems pagingItems;
    public final IncidentFeedPagingState pagingState;
    public final boolean refreshing;
    public final db.Function0 onRetry;
    public final db.Function0 onLoadNext;
    public final db.Function0 onRefresh;
    public final db.Function0 onOpenPost;
    public final db.Function1 onItemClick;
    public final androidx.compose.ui.d_2 modifier;

    public IncidentsScreenContent(Theme theme, androidx.paging.compose.LazyPagingItems pagingItems, IncidentFeedPagingState pagingState, boolean refreshing, db.Function0 onRetry, db.Function0 onLoadNext, db.Function0 onRefresh,
            db.Function0 onOpenPost, db.Function1 onItemClick, androidx.compose.ui.d_2 modifier, int unused) {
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
        i_2 composer = (i_2) o;
        ((Integer) o1).getClass();
        // The incoming flags in o1 are only null-checked. The content always gets flags built from
        // 65.
        int changed = ComposeUtils.updateFlags(65);
        db.Function1 onItemClick = this.onItemClick;
        androidx.compose.ui.d_2 modifier = this.modifier;
        // onRetry, onLoadNext, onRefresh and onOpenPost share the type Function0, so swapping them
        // still compiles. Keep this order in step with IncidentFeedContent.
        IncidentFeedScreenKt.IncidentFeedContent(theme, pagingItems, pagingState, refreshing, onRetry, onLoadNext, onRefresh, onOpenPost, onItemClick, modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
