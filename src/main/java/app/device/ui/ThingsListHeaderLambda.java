/*
 * Wraps a multi-reading device, a click callback and a Modifier.Companion into a Compose content
 * lambda that draws DeviceCard each time it is invoked with a composer.
 */
package app.device.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.things.GenericMultiReadingDeviceThing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThingsListHeaderLambda implements Function2 {
    public final GenericMultiReadingDeviceThing state;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier.Companion alignment;

    /**
     * flags is not kept, so the changed bits sent to DeviceCard come only from the constant 1,
     * whatever the caller passes here or as the Integer in invoke.
     */
    public ThingsListHeaderLambda(GenericMultiReadingDeviceThing state, Function0 onClick, androidx.compose.ui.Modifier.Companion alignment, int flags) {
        this.state = state;
        this.onClick = onClick;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 clickHandler = this.onClick;
        androidx.compose.ui.Modifier.Companion align = this.alignment;
        DeviceComposablesKt.DeviceCard(state, clickHandler, align, composer, changed);
        
        return Unit.INSTANCE;
    }
}
