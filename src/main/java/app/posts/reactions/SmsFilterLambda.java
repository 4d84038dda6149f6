/*
 * Wraps a one-argument callback as a no-argument action, and the variant fixes the argument it
 * passes: variant 0 sends the integer 2 and any other variant sends the string "SMS".
 */
package app.posts.reactions;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SmsFilterLambda implements Function0 {
    public final int variant;
    public final Function1 callback;

    public SmsFilterLambda(int i, Function1 function1) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((Object) 2);
                return UnitValue.INSTANCE;
            // Every variant other than 0 lands here, so variant 1 and variant 5 both send "SMS";
            // each branch returns the shared unit value.
            default:
                this.callback.invoke("SMS");
                return UnitValue.INSTANCE;
        }
    }
}
