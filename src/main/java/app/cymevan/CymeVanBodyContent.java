/*
 * Holds the arguments for one call of TaskListScreenKt.BelnoRix and replays them when invoked with
 * a Composer as the first argument. The second argument is not read. The fields are final and are
 * set only in the constructor, so every call on one instance passes the same paging items, state,
 * flag, callbacks and modifier.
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

/**
 * Replays BelnoRix with the captured arguments. The constructor's last int is not kept, and
 * y_2.b(9) is passed on every call.
 */
public final class CymeVanBodyContent implements p_2 {

    public final LazyPagingItems lazyPagingItems;
    public final CymeVanPagingState pagingState;
    public final boolean enabled;
    public final Function0 onRetry;
    public final Function0 onItemClick;
    public final Function1 onPageChange;
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    public final Modifier modifier;

    public CymeVanBodyContent(LazyPagingItems lazyPagingItems, CymeVanPagingState pagingState, boolean z, Function0 onRetry, Function0 onItemClick, Function1 onPageChange, Function0 onLoadMore, Function0 onRefresh, Modifier modifier, int i) {
        this.lazyPagingItems = lazyPagingItems;
        this.pagingState = pagingState;
        this.enabled = z;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onPageChange = onPageChange;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) o;
        // Arguments go in constructor order, with the Composer placed just before the int, and
        // x_2.a is returned after BelnoRix comes back.
        TaskListScreenKt.BelnoRix(this.lazyPagingItems, this.pagingState, this.enabled, this.onRetry, this.onItemClick, this.onPageChange, this.onLoadMore, this.onRefresh, this.modifier, composer, y_2.b(9));
        return x_2.a;
    }
}
