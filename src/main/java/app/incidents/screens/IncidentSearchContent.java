/*
 * Composable body of the incident search screen. invoke resolves the sheet title, builds four
 * remembered callbacks and a remembered results lambda, then passes them with the selected count,
 * query and loading flag to IncidentSearchScreensKt.SearchScaffold. Each callback is cached in its
 * own replace group and rebuilt only when an input it is keyed on changes, so recomposing with the
 * same inputs reuses the same objects. The filter-sheet visibility and selected-filter states are
 * the same objects in the close action, the filter action and the results content.
 */
package app.incidents.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import adapters.ActionAdapter;

import app.compose.internal.ComposableLambda;
import app.compose.internal.ComposableLambdas;

import app.search.ui.TextResolver;

import controls.InputController;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.Unit;

public final class IncidentSearchContent implements Function2 {
    public final BottomSheetState sheetState;
    public final IncidentSearchUiState uiState;
    public final String query;
    public final Function0<Unit> onBack;
    public final Function1<String, Unit> onQueryChange;
    public final InputController controller;
    public final Function0<Unit> onClose;
    /**
     * The same state object is passed to both the filter action and the results content.
     */
    public final MutableState<SelectedFilter> selectedFilter;
    /**
     * One visibility state shared by the close action, the filter action and the results content.
     */
    public final MutableState<Boolean> filterSheetVisible;
    public final Function2<String, List<Long>, Unit> onFilterSelected;
    public final Function1<List<Long>, Unit> onFilterCleared;
    public final Function2<String, List<Long>, Unit> onSecondaryFilterSelected;
    public final Function2<String, List<Long>, Unit> onTertiaryFilterSelected;
    public final Function1<List<Long>, Unit> onTertiaryFilterCleared;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onResetFilters;

    public IncidentSearchContent(BottomSheetState sheetState, IncidentSearchUiState uiState, String query,
            Function0<Unit> onBack, Function1<? super String, Unit> onQueryChange, InputController controller,
            Function0<Unit> onClose, MutableState<SelectedFilter> selectedFilter, MutableState<Boolean> filterSheetVisible,
            Function2<? super String, ? super List<Long>, Unit> onFilterSelected,
            Function1<? super List<Long>, Unit> onFilterCleared,
            Function2<? super String, ? super List<Long>, Unit> onSecondaryFilterSelected,
            Function2<? super String, ? super List<Long>, Unit> onTertiaryFilterSelected,
            Function1<? super List<Long>, Unit> onTertiaryFilterCleared,
            Function0<Unit> onDismiss, Function0<Unit> onResetFilters) {
        this.sheetState = sheetState;
        this.uiState = uiState;
        this.query = query;
        this.onBack = onBack;
        // The unchecked casts only narrow the wildcard parameter types to the field types; no
        // conversion or copy happens at runtime.
        this.onQueryChange = (Function1<String, Unit>) onQueryChange;
        this.controller = controller;
        this.onClose = onClose;
        this.selectedFilter = selectedFilter;
        this.filterSheetVisible = filterSheetVisible;
        this.onFilterSelected = (Function2<String, List<Long>, Unit>) (Function2) onFilterSelected;
        this.onFilterCleared = (Function1<List<Long>, Unit>) (Function1) onFilterCleared;
        this.onSecondaryFilterSelected = (Function2<String, List<Long>, Unit>) (Function2) onSecondaryFilterSelected;
        this.onTertiaryFilterSelected = (Function2<String, List<Long>, Unit>) (Function2) onTertiaryFilterSelected;
        this.onTertiaryFilterCleared = (Function1<List<Long>, Unit>) (Function1) onTertiaryFilterCleared;
        this.onDismiss = onDismiss;
        this.onResetFilters = onResetFilters;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // whole body is skipped and SearchScaffold is not called again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The title is resolved against the Context read from LocalContext each time the body
            // runs.
            String title = TextResolver.resolve(sheetState.title,
                    (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext));
            IncidentSearchUiState uiState = this.uiState;
            int count = uiState.selectedCount;
            composer.startReplaceGroup(1404641526);
            Function0<Unit> onBack = this.onBack;
            boolean backChanged = composer.changed(onBack);
            Object backRemembered = composer.rememberedValue();
            // The composer's empty sentinel marks a slot that has never been filled, so an
            // identity check against it detects the first composition.
            Object empty = Composer.Companion.getEmpty();
            // The adapter is rebuilt on first composition or when onBack changed; otherwise the
            // earlier ActionAdapter is reused.
            if (backChanged || backRemembered == empty) {
                backRemembered = new ActionAdapter(1, onBack);
                composer.updateRememberedValue(backRemembered);
            }
            Function0 backAction = (Function0) backRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1404644512);
            Function1<String, Unit> onQueryChange = this.onQueryChange;
            boolean queryChanged = composer.changed(onQueryChange);
            Object queryRemembered = composer.rememberedValue();
            if (queryChanged || queryRemembered == empty) {
                queryRemembered = new QueryChangeCallback(0, onQueryChange);
                composer.updateRememberedValue(queryRemembered);
            }
            Function1 queryAction = (Function1) queryRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1404647921);
            InputController controller = this.controller;
            boolean controllerChanged = composer.changed(controller);
            Function0<Unit> onClose = this.onClose;
            // The non-short-circuit | makes both changed() calls run, because each call also
            // records its input in the slot table, and skipping one would shift later reads.
            boolean closeChanged = controllerChanged | composer.changed(onClose);
            Object closeRemembered = composer.rememberedValue();
            MutableState<Boolean> filterSheetVisible = this.filterSheetVisible;
            // The key covers the controller and onClose, while filterSheetVisible is captured from
            // the current call when the action is rebuilt.
            if (closeChanged || closeRemembered == empty) {
                closeRemembered = new CloseSearchAction(controller, onClose, filterSheetVisible);
                composer.updateRememberedValue(closeRemembered);
            }
            Function0 closeAction = (Function0) closeRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1404655959);
            MutableState<SelectedFilter> selectedFilter = this.selectedFilter;
            // The filter action is keyed on the selected-filter state and the controller, again
            // with both changed() calls always running.
            boolean filterChanged = composer.changed(selectedFilter) | composer.changed(controller);
            Object filterRemembered = composer.rememberedValue();
            if (filterChanged || filterRemembered == empty) {
                filterRemembered = new FilterSheetAction(selectedFilter, controller, filterSheetVisible, 0);
                composer.updateRememberedValue(filterRemembered);
            }
            Function0 filterAction = (Function0) filterRemembered;
            composer.endReplaceGroup();
            // A new SearchResultsContent is built on every non-skipped run and handed to
            // rememberComposableLambda under a fixed key together with the composer.
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(-931618910,
                    new SearchResultsContent(this.sheetState, this.onFilterSelected, this.controller, this.onFilterCleared,
                            this.onSecondaryFilterSelected, this.onTertiaryFilterSelected, this.onTertiaryFilterCleared,
                            this.selectedFilter, this.onDismiss, this.onResetFilters, this.filterSheetVisible),
                    composer);
            boolean loading = uiState.isLoading;
            // null is passed for the slot after content, and the last argument is a fixed changed
            // mask.
            IncidentSearchScreensKt.SearchScaffold(title, count, query, loading, backAction, queryAction, closeAction,
                    filterAction, content, null, composer, 100663296);
        }
        // The skipped path and the composed path both end here with the unit value.
        return UnitValue.INSTANCE;
    }
}
