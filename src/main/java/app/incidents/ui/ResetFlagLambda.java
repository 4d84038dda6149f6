/*
 * Sets a Compose Boolean state to false when invoked; all three kinds do the same thing.
 */
package app.incidents.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagLambda implements Function0 {
    public final int kind;
    public final MutableState<Boolean> octIsOpen;

    public ResetFlagLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.octIsOpen = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.octIsOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.octIsOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.octIsOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
