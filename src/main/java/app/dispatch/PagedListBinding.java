/*
 * Two-argument function that captures every input of MonitorSearchScreen.MonitorSearchContent.
 * These inputs are the screen state, the lazy paging items, the query, eight callbacks and a
 * modifier. Two flag words are also kept. When called with a Composer, it replays all of these
 * with flags rebuilt from the stored words and returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import helpers.ComposeUtils;

public final class PagedListBinding implements Function2 {
    /**
     * These two flag words are supplied by the creator and turned into the two changed-flag
     * arguments on each call.
     */
    public final int flags;
    public final int flags2;
    public final CreatePostState state;
    public final androidx.paging.compose.LazyPagingItems pagingSource;
    public final String query;
    public final Function1 onItemClick;
    public final Function1 onRetry;
    public final Function1 onRefresh;
    public final Function1 onEmpty;
    public final Function1 onError;
    public final Function1 onLoading;
    public final Function0 onDismiss;
    public final Function1 onExtra;
    public final Modifier modifier;

    /**
     * The modifier parameter is stored as the Modifier field. The paging items, query and
     * callbacks are kept unchanged.
     */
    public PagedListBinding(CreatePostState state, androidx.paging.compose.LazyPagingItems pagingSource, String query, Function1 onItemClick, Function1 onRetry, Function1 onRefresh, Function1 onEmpty, Function1 onError, Function1 onLoading, Function0 onDismiss, Function1 onExtra, d_2 modifier, int flags, int flags2) {
        this.state = state;
        this.pagingSource = pagingSource;
        this.query = query;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onEmpty = onEmpty;
        this.onError = onError;
        this.onLoading = onLoading;
        this.onDismiss = onDismiss;
        this.onExtra = onExtra;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 of flags is forced on before the update. For example, flags 6 becomes 7, and flags
        // 7 stays 7. flags2 goes through updateChangedFlags without that bit.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        int changedFlags2 = ComposeUtils.updateChangedFlags(this.flags2);
        Function1 onExtra = this.onExtra;
        Modifier modifier = this.modifier;
        // The stored fields are passed in constructor order, then the composer and the two flag
        // values.
        MonitorSearchScreen.MonitorSearchContent(this.state, this.pagingSource, this.query, this.onItemClick, this.onRetry, this.onRefresh, this.onEmpty, this.onError, this.onLoading, this.onDismiss, onExtra, modifier, composer, changedFlags, changedFlags2);
        return UnitValue.INSTANCE;
    }
}
