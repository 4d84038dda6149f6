/*
 * Click action that stores a sort or filter sheet value in a state holder, makes the sheet
 * visible, and hides the software keyboard if a controller was given. Variant 0 uses the sort-list
 * value, and any other variant uses the task-search status filter.
 */
package app.dispatch;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import tasksearch.TaskFilterSheet;
import ni.TaskSearchFiltersKt;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class SortOrSheetAction implements Function0 {
    public final int variant;
    /**
     * Receives the sheet value in both variants, so it holds a filter choice as well as a sort
     * choice.
     */
    public final MutableState sortState;
    public final SoftwareKeyboardController onDismiss;
    public final MutableState sheetVisible;

    public SortOrSheetAction(MutableState sortState, SoftwareKeyboardController disposableHandle, MutableState sheetVisible, int variant) {
        this.variant = variant;
        this.sortState = sortState;
        this.onDismiss = disposableHandle;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.sortState.setValue(SheetType.SORT_LIST);
                MonitorSearchScreen.setStateValue(this.sheetVisible, true);
                SoftwareKeyboardController disposableHandle = this.onDismiss;
                if (disposableHandle != null) {
                    disposableHandle.hide();
                }
                return UnitValue.INSTANCE;
            // Here the keyboard is hidden before the sheet is marked visible, which is the reverse
            // of variant 0.
            default:
                this.sortState.setValue(TaskFilterSheet.STATUS_FILTER);
                SoftwareKeyboardController disposableHandle2 = this.onDismiss;
                if (disposableHandle2 != null) {
                    disposableHandle2.hide();
                }
                TaskSearchFiltersKt.setBooleanValue(this.sheetVisible, true);
                return UnitValue.INSTANCE;
        }
    }
}
