/*
 * Wraps one Boolean MutableState in a zero-argument action. Kind 0 sets it to false, and any other
 * kind inverts its current value.
 */
package app.feed.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagAction implements Function0 {
    public final int kind;
    public final MutableState flag;

    public FlagAction(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Boolean value = Boolean.FALSE;
                    this.flag.setValue(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState flag = this.flag;
                    // The state must hold a non-null Boolean; a null value throws
                    // NullPointerException on unboxing.
                    flag.setValue(!(Boolean) flag.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
