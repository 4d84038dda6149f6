/*
 * Holds every argument of UnscheduledTimelineScreenKt.FormsContent so the call can be made again
 * later. When invoke receives a Composer and a non-null second value, it calls FormsContent with
 * the stored fields, that composer and flags computed by ComposeUtils.updateChangedFlags(1).
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.util.ComposeUtils;
import com.google.common.collect.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedContent implements Function2 {

    public final q_2 filters;
    public final q_2 forms;
    public final Function0 onClear;
    public final Function1 onFilterSelected;
    public final Function1 onFormClick;
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    public final Function1 onSearch;

    public final String query;
    public final Function1 onQueryChange;
    public final SearchState searchState;
    public final UnscheduledTimelineUiState uiState;
    public final Modifier modifier;

    public FeedContent(String query, Function1 onQueryChange, SearchState searchState, UnscheduledTimelineUiState uiState, q_2 forms, q_2 filters, Function0 onRefresh, Function0 onLoadMore, Function1 onFormClick, Function1 onSearch, Function1 onFilterSelected, Function0 onClear, Modifier modifier, int changed) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.searchState = searchState;
        this.uiState = uiState;
        this.forms = forms;
        this.filters = filters;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onFormClick = onFormClick;
        this.onSearch = onSearch;
        this.onFilterSelected = onFilterSelected;
        this.onClear = onClear;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only dereferences the second argument, so a null value throws NullPointerException; its
        // content is never used.
        obj2.getClass();
        // The flags do not depend on the changed value given to the constructor, which is not
        // stored.
        int changed = ComposeUtils.updateChangedFlags(1);
        q_2 forms = this.forms;
        q_2 filters = this.filters;
        Function0 onClear = this.onClear;
        Modifier modifier = this.modifier;
        // Arguments must stay in FormsContent's parameter order. Several neighbours share a raw
        // Function0 or Function1 type, so swapping onRefresh with onLoadMore, or onFormClick with
        // onSearch, would still compile.
        UnscheduledTimelineScreenKt.FormsContent(this.query, this.onQueryChange, this.searchState, this.uiState, forms, filters, this.onRefresh, this.onLoadMore, this.onFormClick, this.onSearch, this.onFilterSelected, onClear, modifier,
                composer, changed);
        return Unit.INSTANCE;
    }
}
