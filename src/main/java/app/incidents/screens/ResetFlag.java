/*
 * No-argument action that writes false into the stored MutableState. The variant only selects a
 * switch branch. Each branch, including the default for any value other than 0 or 1, writes the
 * same false and returns unit.
 */
package app.incidents.screens;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

public final class ResetFlag implements Function0 {
    public final int variant;
    public final MutableState state;

    public ResetFlag(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
