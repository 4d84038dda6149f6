/*
 * Navigation callback bound to one Navigator: invoking it either pushes the device issues
 * destination or pops the current screen, chosen by the id fixed at construction.
 */
package app.home;

import cafe.adriel.voyager.navigator.Navigator;

import net.cylerel.app.deviceissues.DeviceIssuesDestination;
import net.cylerel.app.home.HomeDestination;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationAction implements Function0 {
    /**
     * Fixed per instance, so each behavior needs its own NavigationAction.
     */
    public final int $r8$classId;
    public final Navigator $router;

    /**
     * The navigator comes first and the id second here.
     */
    public NavigationAction(Navigator navigator, int classId) {
        this.$r8$classId = classId;
        this.$router = navigator;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = this.$router;
        // Id 0 opens the device issues screen, any other id goes back.
        switch (this.$r8$classId) {
            case 0:
                HomeDestination homeDestination = HomeDestination.INSTANCE;
                navigator.push(DeviceIssuesDestination.INSTANCE);
                return Unit.INSTANCE;
            default:
                navigator.pop();
                return Unit.INSTANCE;
        }
    }
}
