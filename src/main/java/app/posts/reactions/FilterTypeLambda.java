/*
 * Wraps a one-argument callback as a no-argument action, and the variant fixes the argument it
 * passes: variant 0 sends the integer 3, variant 1 sends null, and any other variant sends the
 * integer 0.
 */
package app.posts.reactions;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterTypeLambda implements Function0 {
    public final int variant;
    public final Function1 callback;

    public FilterTypeLambda(int i, Function1 function1) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((Object) 3);
                return UnitValue.INSTANCE;
            case 1:
                this.callback.invoke(null);
                return UnitValue.INSTANCE;
            // Every variant other than 0 and 1 lands here, so variant 2 and variant 7 both send 0;
            // each branch returns the shared unit value.
            default:
                this.callback.invoke((Object) 0);
                return UnitValue.INSTANCE;
        }
    }
}
