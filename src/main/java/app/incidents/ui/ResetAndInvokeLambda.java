/*
 * Closes a flag held in Compose state and then runs a callback; both kinds behave the same way.
 */
package app.incidents.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndInvokeLambda implements Function0 {
    public final int kind;
    public final Function0 invoke;
    public final MutableState<Boolean> octIsOpen;

    public ResetAndInvokeLambda(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.invoke = function0;
        this.octIsOpen = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is cleared before the callback runs, so the callback already sees it
                // false, and it stays false even if the callback throws.
                this.octIsOpen.setValue(Boolean.FALSE);
                this.invoke.invoke();
                return Unit.INSTANCE;
            default:
                this.octIsOpen.setValue(Boolean.FALSE);
                this.invoke.invoke();
                return Unit.INSTANCE;
        }
    }
}
