/*
 * Sets a shared MutableState to false when invoked and returns Unit. All three variant branches
 * perform the same write. Case 0 passes Boolean.FALSE and the others pass the literal false, which
 * autoboxes to that same object, so every variant has an identical effect.
 */
package app.incidents.ui3;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

public final class SetFalseAction implements Function0 {
    // Selects which branch invoke() runs.
    public final int variant;
    public final MutableState state;

    public SetFalseAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                this.state.setValue(false);
                return UnitValue.INSTANCE;
            default:
                this.state.setValue(false);
                return UnitValue.INSTANCE;
        }
    }
}
