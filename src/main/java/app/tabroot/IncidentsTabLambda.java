/*
 * A no-argument callback that hands a fixed value to a one-argument callback: kind 0 passes the
 * IncidentsTab singleton, and every other kind passes the boxed integer 1.
 */
package app.tabroot;

import net.cylerel.app.IncidentsTab;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class IncidentsTabLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    public IncidentsTabLambda(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                final IncidentsTab instance = IncidentsTab.INSTANCE;
                this.callback.invoke(instance);
                return core.lazy.UnitValue.INSTANCE;
            }
            default: {
                // The default branch covers every nonzero kind, so a kind of 5 still delivers 1 to
                // the callback.
                final Integer num = 1;
                this.callback.invoke(num);
                return core.lazy.UnitValue.INSTANCE;
            }
        }
    }
}
