/*
 * Dismiss handler that clears a pending-dismiss flag, releases an optional handle, and then either
 * shows a confirmation dialog or runs the dismiss callback. The choice depends on
 * requiresConfirmation in the SummaryUiState passed at construction.
 */
package app.incidents.ui3;

import androidx.compose.runtime.MutableState;

import platform.DisposableHandle;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final DisposableHandle handle;
    public final SummaryUiState state;
    public final Function0 onDismiss;
    public final MutableState dismissPending;
    public final MutableState dialogVisible;

    public DismissAction(DisposableHandle disposableHandle, SummaryUiState summaryUiState, Function0 function0, MutableState mutableState, MutableState mutableState2) {
        this.handle = disposableHandle;
        this.state = summaryUiState;
        this.onDismiss = function0;
        this.dismissPending = mutableState;
        this.dialogVisible = mutableState2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Written only when the value is currently true, so a state that is already false is not
        // set again.
        if (((Boolean) this.dismissPending.getValue()).booleanValue()) {
            this.dismissPending.setValue(false);
        }
        DisposableHandle disposableHandle = this.handle;
        // Disposed before the branch below, so the handle is released whether or not confirmation
        // is required.
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        if (this.state.requiresConfirmation) {
            this.dialogVisible.setValue(true);
        } else {
            this.onDismiss.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
