/*
 * No-argument callback that forwards to a Function1 by kind: kind 1 passes the AccountTab
 * instance, and every other kind passes null.
 */
package app.incidents.gallery;

import net.cylerel.app.AccountTab;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public NavigationCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }


    @Override
    public final Object invoke() {
        // Kind 0 and the default act the same; only kind 1 selects an account tab.
        switch (this.kind) {
            case 0:
                    callback.invoke(null);
                    return Unit.INSTANCE;

            case 1:
                    AccountTab accountTab = AccountTab.INSTANCE;
                    callback.invoke(accountTab);
                    return Unit.INSTANCE;

            default:
                    callback.invoke(null);
                    return Unit.INSTANCE;
        }
    }
}
