/*
 * A no-argument callback that writes to one Compose state holder, with the stored kind choosing
 * the write: 0 shows the connection banner through that state, 1 sets the stats state to false,
 * and any other kind stores true directly.
 */
package app.tabroot;

import app.stats.ui.StatsStateKt;
import net.cylerel.app.ConnectionBannerKt;

public final class BooleanStateLambda implements db.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateLambda(final androidx.compose.runtime.MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Every branch ends by returning the unit value, so the caller sees the same result
        // whichever write ran.
        switch (this.kind) {
            case 0: {
                ConnectionBannerKt.setBannerVisible(this.state, true);
                return core.lazy.UnitValue.INSTANCE;
            }
            case 1: {
                StatsStateKt.setState(this.state, false);
                return core.lazy.UnitValue.INSTANCE;
            }
            default: {
                this.state.setValue(true);
                return core.lazy.UnitValue.INSTANCE;
            }
        }
    }
}
