/*
 * Composable wrapper that replays a call to OnSiteSummaryContent with every argument captured at
 * construction, including the two flag words of the call it stands for. Compose invokes it with a
 * Composer and a flags number. The content receives the stored words passed through
 * updateChangedFlags, with the lowest bit of the first word forced on.
 */
package app.onsite.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composeruntime.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SummaryScreenLambda implements Function2 {
    public final androidx.paging.compose.LazyPagingItems $items;
    public final OnSiteSummaryScreenState $screenState;
    /**
     * These are the changed and dirty flag words of the enclosing call, kept so that a replay
     * hands the same flag state back to the content.
     */
    public final int $$changed;
    public final int $$dirty1;
    public final Function4 $headerContent;
    public final Function4 $itemContent;
    public final Function0 $onBack;
    public final Function0 $onClearSearch;
    public final Function0 $onRefresh;
    public final Function0 $onRetry;
    public final Function0 $onSubmit;
    public final Function2 $internalTabContent;
    public final Function1 $onSelect;
    public final Function1 $tabSelect;
    public final Function1 $onClick;
    public final Function1 $onTabSelected;
    public final Function1 $onFilterChange;
    public final androidx.paging.compose.LazyPagingItems $pagingItems;
    public final Modifier $modifier;

    /**
     * Parameter order here matches neither the field order nor the content's order. The first
     * paging list becomes items and the second becomes pagingItems, and the zero-argument
     * callbacks bind as onBack, onRetry, onClearSearch, onSubmit and onRefresh.
     */
    public SummaryScreenLambda(OnSiteSummaryScreenState onSiteSummaryScreenState, androidx.paging.compose.LazyPagingItems lazyPagingItems, androidx.paging.compose.LazyPagingItems lazyPagingItems2, Function0 function0, Function4 pagerContentFunction, Function4 pagerContentFunction2, Function0 function02, Function1 function1, Function2 function2, Function1 function12, Function0 function03, Function0 function04, Function0 function05, Function1 function13, Function1 function14, Function1 function15, Modifier modifier, int n, int n2) {
        this.$screenState = onSiteSummaryScreenState;
        this.$items = lazyPagingItems;
        this.$pagingItems = lazyPagingItems2;
        this.$onBack = function0;
        // The first Function4 is the item content and the second the header content, and invoke
        // keeps item before header.
        this.$itemContent = pagerContentFunction;
        this.$headerContent = pagerContentFunction2;
        this.$onRetry = function02;
        this.$onSelect = function1;
        this.$internalTabContent = function2;
        this.$tabSelect = function12;
        this.$onClearSearch = function03;
        this.$onSubmit = function04;
        this.$onRefresh = function05;
        this.$onClick = function13;
        this.$onTabSelected = function14;
        this.$onFilterChange = function15;
        this.$modifier = modifier;
        this.$$changed = n;
        this.$$dirty1 = n2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming number is only converted; it feeds neither flag word.
        int n = ((Number) obj2).intValue();
        // Only the first word gets its lowest bit set before the update; for example, a stored
        // $$changed of 4 becomes 5 here, while $$dirty1 is passed through as stored.
        int n2 = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        int o = ComposeUtils.updateChangedFlags(this.$$dirty1);
        // The two flag words go last, n2 then o, matching the content's two changed-flag
        // parameters.
        OnSiteSummaryScreenKt.OnSiteSummaryContent(this.$screenState, this.$items, this.$pagingItems, this.$onBack, this.$itemContent, this.$headerContent, this.$onRetry, this.$onSelect, this.$internalTabContent, this.$tabSelect, this.$onClearSearch, this.$onSubmit, this.$onRefresh, this.$onClick, this.$onTabSelected, this.$onFilterChange, this.$modifier, composer, n2, o);
        return UnitValue.INSTANCE;
    }
}
