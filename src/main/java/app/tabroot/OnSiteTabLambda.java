/*
 * A no-argument callback that feeds one value to a one-argument callback: kind 0 passes the
 * OnSiteTab singleton, and every other kind passes null.
 */
package app.tabroot;

import net.cylerel.app.OnSiteTab;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class OnSiteTabLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    public OnSiteTabLambda(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                final OnSiteTab instance = OnSiteTab.INSTANCE;
                this.callback.invoke(instance);
                return core.lazy.UnitValue.INSTANCE;
            }
            default: {
                // The callback must accept null here, since this path supplies no value.
                this.callback.invoke(null);
                return core.lazy.UnitValue.INSTANCE;
            }
        }
    }
}
