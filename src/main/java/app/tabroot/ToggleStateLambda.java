/*
 * A no-argument callback that writes one Compose state holder, with the stored kind choosing the
 * write: 0 shows the connection banner through that state, 1 flips the stored Boolean, and any
 * other kind stores false.
 */
package app.tabroot;

import net.cylerel.app.ConnectionBannerKt;

public final class ToggleStateLambda implements db.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public ToggleStateLambda(final androidx.compose.runtime.MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                ConnectionBannerKt.setBannerVisible(this.state, true);
                return core.lazy.UnitValue.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.MutableState state = this.state;
                // The flip reads and then writes, so true becomes false and false becomes true; a
                // null value would fail when unboxed.
                state.setValue(!(Boolean)state.getValue());
                return core.lazy.UnitValue.INSTANCE;
            }
            default: {
                this.state.setValue(false);
                return core.lazy.UnitValue.INSTANCE;
            }
        }
    }
}
