/*
 * Click action that opens a filter sheet. It stores which sheet to show in a state holder, marks
 * the sheet visible, and hides the software keyboard when a controller is present. The variant
 * chooses both the sheet value and the helper that sets visibility.
 */
package app.dispatch;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import tasksearch.TaskFilterSheet;
import ni.TaskSearchFiltersKt;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class FilterSheetAction implements Function0 {
    public final int variant;
    public final MutableState filterState;
    /**
     * May be null, and every path checks for that before calling hide.
     */
    public final SoftwareKeyboardController onDismiss;
    public final MutableState sheetVisible;

    public FilterSheetAction(MutableState filterState, SoftwareKeyboardController disposableHandle, MutableState sheetVisible, int variant) {
        this.variant = variant;
        this.filterState = filterState;
        this.onDismiss = disposableHandle;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.filterState.setValue(SheetType.STATUS_FILTER);
                MonitorSearchScreen.setStateValue(this.sheetVisible, true);
                SoftwareKeyboardController disposableHandle = this.onDismiss;
                if (disposableHandle != null) {
                    disposableHandle.hide();
                }
                return UnitValue.INSTANCE;
            // Any variant other than 0 lands here, and unlike variant 0 it hides the keyboard
            // before making the sheet visible.
            default:
                this.filterState.setValue(TaskFilterSheet.TYPE_FILTER);
                SoftwareKeyboardController disposableHandle2 = this.onDismiss;
                if (disposableHandle2 != null) {
                    disposableHandle2.hide();
                }
                TaskSearchFiltersKt.setBooleanValue(this.sheetVisible, true);
                return UnitValue.INSTANCE;
        }
    }
}
