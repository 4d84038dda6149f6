/*
 * Compose lambda that calls UserSearchScreens.UserSearchContent again with the screen state,
 * paging items, tag, callbacks, modifier and two packed changed-flag words captured at
 * construction. The Composer comes from the invoke call, but the flags come from the stored fields
 * rather than from the caller.
 */
package app.incidents.ui3;

import androidx.compose.runtime.Composer;

import compose.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagedContentComposable implements Function2 {
    public final SummaryUiState state;
    public final String tag;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Two packed Compose change-flag words; $$changed1 holds the second word and both are passed
     * through updateChangedFlags on each invoke.
     */
    public final int $$changed;
    public final int $$changed1;
    public final androidx.paging.compose.LazyPagingItems pagingItems;
    public final Function1 onRetry;
    public final Function1 onError;
    public final Function1 onSuccess;
    public final Function1 onRefresh;
    public final Function0 itemContent;
    public final Function2 onDismiss;
    public final Function1 onFilter;

    /**
     * Argument order matches UserSearchContent's parameter order, not the order the fields are
     * declared in.
     */
    public PagedContentComposable(SummaryUiState summaryUiState, androidx.paging.compose.LazyPagingItems pagingItems, String str, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function0, Function2 function2, Function1 function15, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.state = summaryUiState;
        this.pagingItems = pagingItems;
        this.tag = str;
        this.onRetry = function1;
        this.onError = function12;
        this.onSuccess = function13;
        this.onRefresh = function14;
        this.itemContent = function0;
        this.onDismiss = function2;
        this.onFilter = function15;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first word gets its lowest bit set. For example, a stored value of 4 reaches
        // updateChangedFlags as 5, while the second word goes in exactly as stored.
        int changedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = ComposeUtils.updateChangedFlags(this.$$changed1);
        UserSearchScreens.UserSearchContent(this.state, this.pagingItems, this.tag, this.onRetry, this.onError, this.onSuccess, this.onRefresh, this.itemContent, this.onDismiss, this.onFilter, this.modifier, composer, changedFlags, changedFlags1);
        return UnitValue.INSTANCE;
    }
}
