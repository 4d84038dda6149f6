/*
 * Wraps a one-argument callback as a no-argument action, and the variant fixes the argument it
 * passes: variant 0 sends the integer 1, variant 1 sends null, and any other variant sends the
 * string "EMAIL".
 */
package app.posts.reactions;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmailFilterLambda implements Function0 {
    public final int variant;
    public final Function1 callback;

    public EmailFilterLambda(int i, Function1 function1) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((Object) 1);
                return UnitValue.INSTANCE;
            case 1:
                this.callback.invoke(null);
                return UnitValue.INSTANCE;
            // Every variant other than 0 and 1 lands here; for example variant 2 or -1 both send
            // "EMAIL", and each branch returns the shared unit value.
            default:
                this.callback.invoke("EMAIL");
                return UnitValue.INSTANCE;
        }
    }
}
