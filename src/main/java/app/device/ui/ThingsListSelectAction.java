/*
 * Binds one GenericDeviceThing to a DeviceThing handler as a no-argument callback; each invoke
 * hands that stored item to action and returns Unit, so repeated clicks repeat the same call.
 */
package app.device.ui;

import app.things.DeviceThing;
import app.things.GenericDeviceThing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThingsListSelectAction implements Function0 {
    public final Function1<DeviceThing, Unit> action;
    public final GenericDeviceThing item;

    public ThingsListSelectAction(Function1 action, GenericDeviceThing item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
