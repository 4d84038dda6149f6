/*
 * Binds one GenericMultiReadingDeviceThing to a DeviceThing handler so a click callback can be
 * passed around without arguments; each invoke calls action with that same item and returns Unit.
 */
package app.device.ui;

import app.things.DeviceThing;
import app.things.GenericMultiReadingDeviceThing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThingsListItemAction implements Function0 {
    public final Function1<DeviceThing, Unit> action;
    public final GenericMultiReadingDeviceThing item;

    public ThingsListItemAction(Function1 action, GenericMultiReadingDeviceThing item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
