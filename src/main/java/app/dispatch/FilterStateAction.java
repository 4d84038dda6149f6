/*
 * Runs one of three click actions chosen by variant. Two of them open a filter sheet: they set the
 * sheet value, hide the keyboard and mark the sheet visible. The third clears a Boolean state and
 * shows a confirmation dialog whose positive button runs the stored callback. Variant 2 comes only
 * from the Context constructor, while the other constructor takes its variant from the caller.
 */
package app.dispatch;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import net.cylerel.app.R;
import tasksearch.TaskFilterSheet;
import ni.TaskSearchFiltersKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.profile.content.ConfirmClickListener;
import app.profile.content.DismissClickListener;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * context and callback are repurposed by variant. Variants 0 and 1 keep the sheet-visible MutableState in
 * context and a DisposableHandle in callback. Variant 2 keeps a Context and a Function0.
 */
public final class FilterStateAction implements Function0<kotlin.Unit> {
    public final int variant;
    public final Object context;
    public final Object callback;
    /**
     * Holds the sheet choice in variants 0 and 1 but a Boolean in variant 2, so what it stores
     * depends on the variant.
     */
    public final MutableState filterState;

    public FilterStateAction(Context context, Function0 function0, MutableState filterState) {
        this.variant = 2;
        this.context = context;
        this.callback = function0;
        this.filterState = filterState;
    }

    /**
     * variant must be 0 or 1 here. Variant 2 would cast the MutableState to Context and fail.
     */
    public FilterStateAction(MutableState filterState, SoftwareKeyboardController disposableHandle, MutableState sheetVisible, int variant) {
        this.variant = variant;
        this.filterState = filterState;
        this.callback = disposableHandle;
        this.context = sheetVisible;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.variant) {
            case 0:
                this.filterState.setValue(SheetType.TYPE_FILTER);
                MonitorSearchScreen.setStateValue((MutableState) this.context, true);
                SoftwareKeyboardController disposableHandle = (SoftwareKeyboardController) this.callback;
                if (disposableHandle != null) {
                    disposableHandle.hide();
                }
                return UnitValue.INSTANCE;
            case 1:
                this.filterState.setValue(TaskFilterSheet.STARTED_FILTER);
                SoftwareKeyboardController disposableHandle2 = (SoftwareKeyboardController) this.callback;
                if (disposableHandle2 != null) {
                    disposableHandle2.hide();
                }
                TaskSearchFiltersKt.setBooleanValue((MutableState) this.context, true);
                return UnitValue.INSTANCE;
            default:
                // The state is reset to false before the dialog appears, so it no longer reads
                // true while the dialog waits for a choice.
                this.filterState.setValue(Boolean.FALSE);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder((Context) this.context);
                dialogBuilder.setTitle(R.string.user_block_confirm_title);
                dialogBuilder.setMessage(R.string.user_block_confirm_message);
                // The stored Function0 runs only through the positive button's listener, and the
                // negative button gets a listener built without any callback.
                dialogBuilder.setPositiveButton(R.string.user_block_confirm, new ConfirmClickListener((Function0) this.callback));
                dialogBuilder.setNegativeButton(R.string.user_block_cancel, new DismissClickListener());
                // show builds and displays the dialog and returns at once, so invoke finishes
                // before the user chooses.
                dialogBuilder.show();
                return UnitValue.INSTANCE;
        }
    }
}
