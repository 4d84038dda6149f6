/*
 * Composes the group search result screen from a sheet state and a paged item list. On each
 * composition that is not skipped, it resolves the sheet title through SearchTexts with the
 * Android Context and reads the item count. It then builds five remembered callbacks: query
 * change, dismiss, selection change, open sort and open status filter. Each callback is cached in
 * its own replace group and rebuilt only when its keys change, and all five go to
 * GroupSearchScreens.GroupSearchResultItem. The sort and status actions share sortState, expanded
 * and the keyboard controller, so both write to the same sheet selector.
 */
package app.feed.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import app.group.GroupSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import texts.SearchTexts;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class FeedScreenContent implements Function2 {
    public final IncidentSheetRecomposer state;
    public final LazyPagingItems<GroupSummary> items;
    public final String title;
    public final Function1<String, Unit> onQueryChange;
    /**
     * Holds the keyboard controller. It is a remember key for the dismiss, selection, sort and
     * status callbacks, and it is handed to each of them.
     */
    public final SoftwareKeyboardController onRefresh;
    public final Function0<Unit> onDismiss;
    public final Function1<List<Long>, Unit> onSelectionChange;
    /**
     * A single sheet selector written by both the sort and status-filter actions; it is a key for
     * both of those remembered callbacks.
     */
    public final MutableState<FeedSheet> sortState;
    /**
     * Both sheet actions set this to true, and it is captured by the dismiss callback. It is not a
     * remember key, so a new state instance reaches those callbacks only when one of their keys
     * changes.
     */
    public final MutableState<Boolean> expanded;
    public final MutableState<Boolean> filterVisible;

    public FeedScreenContent(IncidentSheetRecomposer state,
                             LazyPagingItems<GroupSummary> items,
                             String title,
                             Function1<? super String, Unit> onQueryChange,
                             SoftwareKeyboardController onRefresh,
                             Function0<Unit> onDismiss,
                             Function1<? super List<Long>, Unit> onSelectionChange,
                             MutableState<FeedSheet> sortState,
                             MutableState<Boolean> expanded,
                             MutableState<Boolean> filterVisible) {
        this.state = state;
        this.items = items;
        this.title = title;
        this.onQueryChange = (Function1<String, Unit>) onQueryChange;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        // The unchecked cast through raw Function1 drops the wildcard so the field can hold the
        // callback. Because generics are erased, no check happens at runtime.
        this.onSelectionChange = (Function1<List<Long>, Unit>) (Function1) onSelectionChange;
        this.sortState = sortState;
        this.expanded = expanded;
        this.filterVisible = filterVisible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $dirty = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer reports skipping, the group is
        // skipped and the previous output stays; nothing below runs.
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String sheetTitle = state.title;
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The displayed title comes from the sheet state's title through SearchTexts. This
            // object's title field goes to the result item as a separate argument.
            String title = SearchTexts.text(sheetTitle, context);
            int count = items.getItemCount();

            // Each of the five blocks follows the same pattern: a replace group, key checks, one
            // rememberedValue read, and a rebuild only when a key changed or the slot still holds
            // Composer.Empty. The blocks must keep this order, because remembered slots are read
            // by position.
            $composer.startReplaceGroup(-2011051803);
            Function1<String, Unit> onQueryChange = this.onQueryChange;
            boolean changedQuery = $composer.changed(onQueryChange);
            Object queryHolder = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedQuery || queryHolder == empty) {
                queryHolder = new DatabaseHolder(0, onQueryChange);
                $composer.updateRememberedValue(queryHolder);
            }
            Function1 onQueryChange2 = (Function1) queryHolder;

            $composer.endReplaceGroup();

            $composer.startReplaceGroup(-2011048244);
            SoftwareKeyboardController onRefreshCallback = this.onRefresh;
            // Uses | rather than || so that every changed call runs and records its key on each
            // pass; short-circuiting would skip storing the later keys. state is compared by
            // instance, not by equality.
            boolean changedParams =
                    (((($composer.changed(onRefreshCallback)) | ($composer.changedInstance
                            (state))) | ($composer.changed(onDismiss))));
            Object sheetHolder = $composer.rememberedValue();
            if (changedParams || sheetHolder == empty) {
                // This callback is rebuilt only when the keyboard controller, the state instance
                // or onDismiss changes. expanded and filterVisible are captured as they were when
                // it was built.
                AddSensorUiState uiState = new AddSensorUiState(onRefreshCallback,
                        state,
                        onDismiss,
                        expanded,
                        filterVisible);
                $composer.updateRememberedValue(uiState);
                sheetHolder = uiState;
            }
            Function0 onDismiss2 = (Function0) sheetHolder;

            $composer.endReplaceGroup();

            $composer.startReplaceGroup(-2011035771);
            Function1<List<Long>, Unit> onSelectionChange = this.onSelectionChange;
            boolean changedSelection =
                    (((($composer.changed(onSelectionChange)) | ($composer.changedInstance
                            (state))) | ($composer.changed(onRefreshCallback))));
            Object selectionHolder = $composer.rememberedValue();
            if (changedSelection || selectionHolder == empty) {
                // Built with kind 0 and passed on as the filter-change callback.
                selectionHolder = new LoadTimelineContinuation(onSelectionChange,
                        state,
                        onRefreshCallback,
                        0);
                $composer.updateRememberedValue(selectionHolder);
            }
            Function0 onFilterChange = (Function0) selectionHolder;

            $composer.endReplaceGroup();

            $composer.startReplaceGroup(-2011030247);
            MutableState<FeedSheet> stateFilter = sortState;
            boolean changedSort =
                    (($composer.changed(stateFilter)) | ($composer.changed(onRefreshCallback)));
            Object openSort = $composer.rememberedValue();
            MutableState<Boolean> expanded = this.expanded;
            if (changedSort || openSort == empty) {
                // Opens the sort sheet. The status block below builds the same kind of action with
                // the same keys, but it selects the status filter.
                openSort = new SortListAction(stateFilter,
                        onRefreshCallback,
                        expanded);
                $composer.updateRememberedValue(openSort);
            }
            Function0 openSort2 = (Function0) openSort;

            $composer.endReplaceGroup();

            $composer.startReplaceGroup(-2011023203);
            boolean changedStatus =
                    (($composer.changed(stateFilter)) | ($composer.changed(onRefreshCallback)));
            Object openStatusDialog = $composer.rememberedValue();
            if (changedStatus || openStatusDialog == empty) {
                openStatusDialog = new StatusFilterAction(stateFilter,
                        onRefreshCallback,
                        expanded);
                $composer.updateRememberedValue(openStatusDialog);
            }
            Function0 openStatusDialog2 = (Function0) openStatusDialog;

            $composer.endReplaceGroup();

            // Invoke remaining content composable
            GroupSearchScreens.GroupSearchResultItem(title,
                    count,
                    state.items,
                    this.title,
                    state.expanded,
                    state.status,
                    onQueryChange2,
                    onDismiss2,
                    onFilterChange,
                    openSort2,
                    openStatusDialog2,
                    null,
                    $composer,
                    0);
        }
        // Unit is returned on both the skip path and the compose path.
        return Unit.INSTANCE;
    }
}
