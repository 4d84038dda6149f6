/*
 * Exposes a one-argument callback as a no-argument action. The kind chosen at construction decides
 * which value the callback receives when this is invoked.
 */
package app.feed.ui;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {

    public final int kind;
    public final Function1 callback;

    public CallbackInvoker(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 call the callback with null. Any other kind passes the boxed Integer 1.
        // For example, kind 2 calls callback.invoke(1).
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                return UnitValue.INSTANCE;
            case 1:
                this.callback.invoke(null);
                return UnitValue.INSTANCE;
            default:
                Integer num = 1;
                this.callback.invoke(num);
                return UnitValue.INSTANCE;
        }
    }
}
