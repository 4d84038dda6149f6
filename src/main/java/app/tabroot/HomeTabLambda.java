/*
 * A no-argument callback that forwards a fixed value to a one-argument callback: kind 0 sends the
 * HomeTab singleton, and any other kind sends the boxed integer 2.
 */
package app.tabroot;

import net.cylerel.app.HomeTab;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class HomeTabLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    public HomeTabLambda(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                final HomeTab instance = HomeTab.INSTANCE;
                // The callback receives the value as a plain Object, so it must accept both the
                // singleton and an Integer, depending on kind.
                this.callback.invoke(instance);
                return core.lazy.UnitValue.INSTANCE;
            }
            default: {
                final Integer num = 2;
                this.callback.invoke(num);
                return core.lazy.UnitValue.INSTANCE;
            }
        }
    }
}
