/*
 * Composable body of a monitor search results screen. It reads display data from a CreatePostState
 * and a paging list, wraps the screen's callbacks into click actions, and hands both to
 * MonitorSearchScreen.MonitorResultItem. Each action is remembered in its own replace group and
 * rebuilt only when a value it is keyed on reports a change, so unchanged recompositions reuse the
 * same lambda objects. One Boolean state is shared among the actions: the close action sets it
 * false, and the sort, status and type actions set it true.
 */
package app.dispatch;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.paging.compose.LazyPagingItems;

import app.search.ui.UiTexts;

import java.util.List;

import monitor.MonitorSummary;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

import z1.DisposableHandle;
import kotlin.Unit;

public final class TimelineScreenContent implements Function2 {
    /**
     * Supplies the title source, filters, sorting, selection mode and view mode, all read on each
     * composition.
     */
    public final CreatePostState viewModel;
    public final LazyPagingItems<MonitorSummary> pagingItems;
    public final String title;
    public final Function1<List<Long>, Unit> onSelectionChanged;
    /**
     * Passed to several actions, so a change to it rebuilds every action keyed on it.
     */
    public final DisposableHandle onBack;
    public final Function1<String, Unit> onSearch;
    public final Function0<Unit> onClose;
    public final MutableState<SheetType> filterState;
    public final MutableState<Boolean> isSelecting;

    public TimelineScreenContent(CreatePostState viewModel, LazyPagingItems<MonitorSummary> pagingItems, String title,
            Function1<? super List<Long>, Unit> onSelectionChanged, DisposableHandle onBack,
            Function1<? super String, Unit> onSearch, Function0<Unit> onClose, MutableState<SheetType> filterState,
            MutableState<Boolean> isSelecting) {
        this.viewModel = viewModel;
        this.pagingItems = pagingItems;
        this.title = title;
        this.onSelectionChanged = (Function1<List<Long>, Unit>) (Function1) onSelectionChanged;
        this.onBack = onBack;
        this.onSearch = (Function1<String, Unit>) onSearch;
        this.onClose = onClose;
        this.filterState = filterState;
        this.isSelecting = isSelecting;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the flag bits say nothing changed and the composer may skip, the whole body is
        // skipped and no action is rebuilt.
        if ((((Number) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
            CreatePostState createPostState = this.viewModel;
            // The Context comes from the composition local, so the title text is resolved with the
            // Context the composition provides.
            String titleText = UiTexts.resolve(createPostState.titleSource, (Context) composer.consume(AndroidCompositionLocals_androidKt.b_4));
            LazyPagingItems<MonitorSummary> items = this.pagingItems;
            // Read again on each composition, so the count follows the current paging snapshot.
            int itemCount = items.getItemCount();
            composer.startReplaceGroup(790276290);
            Function1<List<Long>, Unit> selectionCallback = this.onSelectionChanged;
            // The non-short-circuit | makes every changed call run on each pass. Each key is then
            // compared and stored every time, and the remembered slots stay in step.
            boolean selectionChanged = composer.changed(selectionCallback) | composer.changedInstance(createPostState);
            DisposableHandle disposableHandle = this.onBack;
            boolean clearChanged = selectionChanged | composer.changed(disposableHandle);
            Object clearRemembered = composer.rememberedValue();
            // Empty marks the first composition, when no action has been stored yet.
            if (clearChanged || clearRemembered == Composer.Companion.getEmpty()) {
                clearRemembered = new ClearSelectionAction(selectionCallback, createPostState, disposableHandle);
                composer.updateRememberedValue(clearRemembered);
            }
            Function0 clearAction = (Function0) clearRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(790281477);
            Function1<String, Unit> searchCallback = this.onSearch;
            boolean searchChanged = composer.changed(searchCallback);
            Object searchRemembered = composer.rememberedValue();
            if (searchChanged || searchRemembered == Composer.Companion.getEmpty()) {
                // Variant 0 of ValueForwarder wraps the search callback and is rebuilt only when
                // that callback changes.
                searchRemembered = new ValueForwarder(0, searchCallback);
                composer.updateRememberedValue(searchRemembered);
            }
            Function1 searchAction = (Function1) searchRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(790284886);
            boolean backChanged = composer.changed(disposableHandle);
            Function0<Unit> closeCallback = this.onClose;
            boolean closeChanged = backChanged | composer.changed(closeCallback);
            Object closeRemembered = composer.rememberedValue();
            MutableState<Boolean> selectingState = this.isSelecting;
            if (closeChanged || closeRemembered == Composer.Companion.getEmpty()) {
                // Variant 0 clears the shared Boolean if it is set, disposes the handle, and then
                // runs onClose.
                closeRemembered = new ToggleActionLambda(0, closeCallback, disposableHandle, selectingState);
                composer.updateRememberedValue(closeRemembered);
            }
            Function0 closeAction = (Function0) closeRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(790292923);
            MutableState<SheetType> sheetState = this.filterState;
            // Keyed on the sheet state and the handle only; the shared Boolean is captured but is
            // not a key.
            boolean sortChanged = composer.changed(sheetState) | composer.changed(disposableHandle);
            Object sortRemembered = composer.rememberedValue();
            if (sortChanged || sortRemembered == Composer.Companion.getEmpty()) {
                // Variant 0 puts the sort-list value into the sheet state.
                sortRemembered = new SortOrSheetAction(sheetState, disposableHandle, selectingState, 0);
                composer.updateRememberedValue(sortRemembered);
            }
            Function0 sortAction = (Function0) sortRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(790300031);
            boolean statusChanged = composer.changed(sheetState) | composer.changed(disposableHandle);
            Object statusRemembered = composer.rememberedValue();
            if (statusChanged || statusRemembered == Composer.Companion.getEmpty()) {
                // Variant 0 puts the status filter value into the sheet state.
                statusRemembered = new FilterSheetAction(sheetState, disposableHandle, selectingState, 0);
                composer.updateRememberedValue(statusRemembered);
            }
            Function0 statusAction = (Function0) statusRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(790307197);
            boolean typeChanged = composer.changed(sheetState) | composer.changed(disposableHandle);
            Object typeRemembered = composer.rememberedValue();
            if (typeChanged || typeRemembered == Composer.Companion.getEmpty()) {
                // Variant 0 puts the type filter value into the sheet state.
                typeRemembered = new FilterStateAction(sheetState, disposableHandle, selectingState, 0);
                composer.updateRememberedValue(typeRemembered);
            }
            Function0 typeAction = (Function0) typeRemembered;
            composer.endReplaceGroup();
            // Filters, sorting, selection mode and view mode are read from the view model at this
            // point, so each recomposition passes their current values.
            MonitorSearchScreen.MonitorResultItem(titleText, itemCount, createPostState.filters, createPostState.sorting, this.title, createPostState.selectionMode, createPostState.viewMode, clearAction, searchAction, closeAction, sortAction, statusAction, typeAction, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
