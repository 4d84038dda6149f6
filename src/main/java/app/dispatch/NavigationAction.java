/*
 * Zero-argument callback whose kind picks one of three actions on the target. The three actions
 * are invoking a Function1, pushing a destination on a Navigator, or setting a MutableState. Each
 * one returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.MutableState;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import cafe.adriel.voyager.navigator.Navigator;
import net.cylerel.app.account.AccountDestination;
import net.cylerel.app.stats.StatsDestination;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 casts the target to Function1 and calls it with a null argument.
            case 0:
                ((Function1) obj).invoke(null);
                return UnitValue.INSTANCE;
            case 1:
                Navigator navigator = (Navigator) obj;
                AccountDestination accountDestination = AccountDestination.INSTANCE;
                StatsDestination statsDestination = StatsDestination.INSTANCE;
                // Kind 1 pushes StatsDestination.INSTANCE onto the navigator, so the same
                // singleton screen is pushed each time.
                navigator.push(statsDestination);
                return UnitValue.INSTANCE;
            // Any other kind sets the target MutableState to Boolean.FALSE.
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
