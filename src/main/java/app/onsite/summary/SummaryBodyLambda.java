/*
 * Composable wrapper that replays a call to OnSiteSummaryOverlay with everything captured at
 * construction: the screen state, the summary, two paging lists, content slots, callbacks and a
 * modifier. Compose invokes it with a Composer and a flags number, and the overlay receives flags
 * built from a fixed constant through updateChangedFlags. The Composer is the only value that
 * comes from the caller at invoke time.
 */
package app.onsite.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.onsite.OnSiteTaskSummary;
import composeruntime.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SummaryBodyLambda implements Function2 {
    public final OnSiteSummaryScreenState $screenState;
    public final OnSiteTaskSummary $summary;
    public final androidx.paging.compose.LazyPagingItems $pagingItems;
    public final Function4 $headerContent;
    public final Function4 $itemContent;
    public final Function0 $onBack;
    public final Function0 $onClearSearch;
    public final Function0 $onRetry;
    public final androidx.paging.compose.LazyPagingItems $searchPagingItems;
    public final Function1 $tabSelect;
    public final Function2 $contentSlot;
    public final Function1 $onSelect;
    public final Function1 $onClick;
    public final Modifier $modifier;

    public SummaryBodyLambda(OnSiteSummaryScreenState onSiteSummaryScreenState, OnSiteTaskSummary onSiteTaskSummary, androidx.paging.compose.LazyPagingItems lazyPagingItems, androidx.paging.compose.LazyPagingItems lazyPagingItems2, Function4 pagerContentFunction, Function4 pagerContentFunction2, Function2 function2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function1 function13, Modifier modifier, int n) {
        this.$screenState = onSiteSummaryScreenState;
        this.$summary = onSiteTaskSummary;
        // The first paging list is the main one and the second the search list; invoke passes them
        // to the overlay in that order.
        this.$pagingItems = lazyPagingItems;
        this.$searchPagingItems = lazyPagingItems2;
        // The names cross here: pagerContentFunction becomes itemContent and pagerContentFunction2
        // becomes headerContent, and invoke passes item before header, so swapping these two lines
        // would swap the overlay's slots.
        this.$itemContent = pagerContentFunction;
        this.$headerContent = pagerContentFunction2;
        this.$contentSlot = function2;
        this.$onSelect = function1;
        // The three zero-argument callbacks bind in constructor order as onBack, onRetry,
        // onClearSearch, which is also the order invoke hands them on.
        this.$onBack = function0;
        this.$onRetry = function02;
        this.$onClearSearch = function03;
        this.$tabSelect = function12;
        this.$onClick = function13;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Converting the second argument checks that it is a Number, but its value does not reach
        // the overlay; the flags come from 4609 below.
        int n = ((Number) obj2).intValue();
        int o = ComposeUtils.updateChangedFlags(4609);
        OnSiteSummaryScreenKt.OnSiteSummaryOverlay(this.$screenState, this.$summary, this.$pagingItems, this.$searchPagingItems, this.$itemContent, this.$headerContent, this.$contentSlot, this.$onSelect, this.$onBack, this.$onRetry, this.$onClearSearch, this.$tabSelect, this.$onClick, this.$modifier, composer, o);
        return UnitValue.INSTANCE;
    }
}
