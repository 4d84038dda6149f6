/*
 * Holds one device and one of its readings, and when invoked with a composer it draws
 * DeviceAttributeRow for them with the stored modifier.
 */
package app.device.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.things.DeviceReading;
import app.things.GenericMultiReadingDeviceThing;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThingsListItemLambda implements Function2 {
    public final GenericMultiReadingDeviceThing state;
    public final DeviceReading item;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ThingsListItemLambda(GenericMultiReadingDeviceThing state, DeviceReading item, androidx.compose.ui.Modifier modifier, int flags) {
        this.state = state;
        this.item = item;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        
        // Bit 1 is OR-ed into the stored flags before conversion, so flags 6 becomes 7 and flags 1
        // stays 1. The Integer argument to invoke plays no part.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DeviceReading item = this.item;
        androidx.compose.ui.Modifier mod = this.modifier;
        DeviceComposablesKt.DeviceAttributeRow(state, item, mod, composer, changed);
        
        return Unit.INSTANCE;
    }
}
