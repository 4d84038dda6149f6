/*
 * Either opens a flag or runs a callback, decided by a Boolean fixed at construction; both kinds
 * behave the same way.
 */
package app.incidents.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagOrInvokeLambda implements Function0 {
    public final int kind;
    public final boolean flagOnOpen;
    public final Function0 invoke;
    public final MutableState<Boolean> octIsOpen;

    public SetFlagOrInvokeLambda(boolean z, Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.flagOnOpen = z;
        this.invoke = function0;
        this.octIsOpen = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When flagOnOpen is true, only the state becomes true and the callback is not
                // run; when it is false, the callback runs and the state is left as it was.
                if (this.flagOnOpen) {
                    this.octIsOpen.setValue(Boolean.TRUE);
                } else {
                    this.invoke.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.flagOnOpen) {
                    this.octIsOpen.setValue(Boolean.TRUE);
                } else {
                    this.invoke.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
