/*
 * Click handler that guards an action behind a dialog for two kinds of form state, picked by type:
 * 0 for CreateGroupState and any other value for CreateUserViewState.
 */
package app.group.ui;

import admin.detail.CreateUserViewState;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

public final class VisibilityAction implements Function0<Object> {

    /**
     * Must agree with the class of state, or the cast in invoke throws ClassCastException.
     */
    public final int type;

    public final Object state;

    /**
     * Called only when the state reports no changes; otherwise the only effect is setting
     * dialogVisible to true.
     */
    public final Function0 onProceed;

    public final MutableState dialogVisible;

    public VisibilityAction(int type, MutableState dialogVisible, Function0 onProceed, Object state) {
        this.type = type;
        this.state = state;
        this.onProceed = onProceed;
        this.dialogVisible = dialogVisible;
    }

    // Shows the confirmation dialog while the state has changes, otherwise runs the action directly.
    @Override
    public final Object invoke() {
        MutableState dialogVisible = this.dialogVisible;
        switch (this.type) {
            case 0:
                if (((CreateGroupState) this.state).hasChanges) {
                    dialogVisible.setValue(Boolean.TRUE);
                } else {
                    this.onProceed.invoke();
                }
                return UnitValue.INSTANCE;
            default:
                if (((CreateUserViewState) this.state).hasChanges) {
                    dialogVisible.setValue(Boolean.TRUE);
                } else {
                    this.onProceed.invoke();
                }
                return UnitValue.INSTANCE;
        }
    }
}
