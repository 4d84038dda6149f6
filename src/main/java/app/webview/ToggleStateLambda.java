/*
 * Wraps a mutable Boolean state as a no-argument action: variant 0 flips the stored value and any
 * other variant sets it to false.
 */
package app.webview;

import androidx.compose.runtime.MutableState;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

public final class ToggleStateLambda implements Function0 {
    public final int variant;
    public final MutableState state;

    public ToggleStateLambda(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.state;
                // The state must hold a non-null Boolean for the unboxing to work; true becomes
                // false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return UnitValue.INSTANCE;
            default:
                // Any variant other than 0 sets the value to false, whatever it held before, so
                // calling it twice has the same effect as calling it once.
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
