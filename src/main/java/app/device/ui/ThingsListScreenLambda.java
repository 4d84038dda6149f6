/*
 * Captures every argument SearchContent needs so the search screen can be drawn again from a
 * single Function2 call. invoke passes the stored title, callbacks, uiState, items and modifier
 * back in constructor order. It then adds the composer it receives and the adjusted changed bits.
 */
package app.device.ui;

import com.google.common.collect.q_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThingsListScreenLambda implements Function2 {
    public final String title;
    public final Function1 onSelect;
    public final ThingsListUiState uiState;
    public final q_2 items;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Function0 onBack;
    public final Function1 onItemClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * These are the changed bits recorded by the caller; invoke sets bit 1 on them before calling
     * updateChangedFlags.
     */
    public final int changed;

    public ThingsListScreenLambda(String title, Function1 onSelect, ThingsListUiState uiState, q_2 items, Function0 onRetry, Function0 onRefresh, Function0 onLoadMore, Function0 onBack, Function1 onItemClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.title = title;
        this.onSelect = onSelect;
        this.uiState = uiState;
        this.items = items;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        
        // For example, changed 0 or 1 both give 1 before conversion, and changed 4 gives 5. The
        // Integer that arrives as o2 is unboxed but not used.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        q_2 items1 = items;
        Function1 onItemClick1 = onItemClick;
        androidx.compose.ui.Modifier modifier1 = modifier;
        
        SearchScreenKt.SearchContent(title, onSelect, uiState, items1, onRetry, onRefresh, onLoadMore, onBack, onItemClick1, modifier1, composer, changedBits);
        
        return Unit.INSTANCE;
    }
}
