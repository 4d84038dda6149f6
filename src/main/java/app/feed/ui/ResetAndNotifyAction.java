/*
 * Dismiss-style action with a fixed order of steps. It hides a visible flag if it is set, disposes
 * an optional handle, and then either marks an action as pending when the sheet is blocked or runs
 * the fallback action directly.
 */
package app.feed.ui;

import androidx.compose.runtime.MutableState;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import platform.DisposableHandle;

public final class ResetAndNotifyAction implements Function0 {

    public final DisposableHandle owner;
    public final IncidentSheetRecomposer state;
    public final Function0 fallback;
    public final MutableState visible;
    public final MutableState pending;

    public ResetAndNotifyAction(DisposableHandle handle, IncidentSheetRecomposer incidentSheetRecomposer, Function0 function0, MutableState j0_2Var, MutableState j0_2Var2) {
        this.owner = handle;
        this.state = incidentSheetRecomposer;
        this.fallback = function0;
        this.visible = j0_2Var;
        this.pending = j0_2Var2;
    }

    @Override // db.Function0
    public final Object invoke() {
        // Writes false only when the value is currently true, so an already hidden state gets no
        // write.
        if (((Boolean) this.visible.getValue()).booleanValue()) {
            this.visible.setValue(Boolean.FALSE);
        }
        // Disposal comes before the blocked check, so it happens whichever branch runs next. A
        // null handle is simply skipped.
        DisposableHandle disposableHandle = this.owner;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        // When blocked, the fallback is not called at all. Pending is set to true instead and is
        // left for other code to act on.
        if (this.state.isBlocked) {
            this.pending.setValue(Boolean.TRUE);
        } else {
            this.fallback.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
