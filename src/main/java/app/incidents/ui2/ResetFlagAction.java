/*
 * Sets a shared Boolean MutableState back to false when invoked; kind 0 and every other kind do
 * the same, so kind never changes the effect.
 */
package app.incidents.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {

    public final int kind;

    public final MutableState flag;

    public ResetFlagAction(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Writing the state notifies composables that read it, so they recompose.
                flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
