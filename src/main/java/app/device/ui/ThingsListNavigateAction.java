/*
 * Turns a Navigator into a no-argument callback that calls navigate() on invoke. The kind 0 branch
 * also reads the ThingsListDestination singleton, but it and the default branch make the same call
 * with no arguments.
 */
package app.device.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.Navigator;
import net.cylerel.app.things.list.ThingsListDestination;

public final class ThingsListNavigateAction implements Function0 {
    public final int kind;
    public final Navigator navigator;

    public ThingsListNavigateAction(Navigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Navigator nav = navigator;
        switch (kind) {
            case 0: {
                ThingsListDestination destination = ThingsListDestination.INSTANCE;
                nav.navigate();
                break;
            }
            default: {
                nav.navigate();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
