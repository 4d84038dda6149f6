/*
 * Binds one PeopleCounterDeviceThing to a DeviceThing handler as a no-argument callback; each
 * invoke passes that stored counter to action and returns Unit.
 */
package app.device.ui;

import app.things.DeviceThing;
import app.things.PeopleCounterDeviceThing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThingsListPageAction implements Function0 {
    public final Function1<DeviceThing, Unit> action;
    public final PeopleCounterDeviceThing item;

    public ThingsListPageAction(Function1 action, PeopleCounterDeviceThing item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
