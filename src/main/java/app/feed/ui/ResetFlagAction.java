/*
 * Action that sets a boolean MutableState to false when invoked, whatever kind it was given.
 */
package app.feed.ui;

import androidx.compose.runtime.MutableState;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {

    public final int kind;
    public final MutableState flag;

    public ResetFlagAction(MutableState j0_2Var, int i) {
        this.kind = i;
        this.flag = j0_2Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 and every other kind perform the same write, so calling this repeatedly just
        // keeps the flag false.
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
