/*
 * Turns a stored item, callback and modifier into a Compose content lambda that draws one list
 * row, picking the composable by kind. Kind 0 renders DeviceItem for a GenericDeviceThing with a
 * no-argument callback. Any other kind renders IncidentEventItem for an IncidentEventUseCase with
 * a one-argument handler.
 */
package app.device.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.things.GenericDeviceThing;
import incidents.IncidentEventItemKt;
import incidents.IncidentEventUseCase;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThingsListDispatchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Function content;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The flags argument is not stored. Kind must agree with the runtime types of target, content
     * and modifier, or the casts in invoke throw ClassCastException.
     */
    public ThingsListDispatchLambda(Object target, Function content, androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 callback = (Function0) content;
                androidx.compose.ui.Modifier.Companion scope = (androidx.compose.ui.Modifier.Companion) modifier;
                DeviceItemKt.DeviceItem((GenericDeviceThing) target, callback, scope, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 handler = (Function1) content;
                androidx.compose.ui.Modifier modifier1 = modifier;
                IncidentEventItemKt.IncidentEventItem((IncidentEventUseCase) target, handler, modifier1, composer, changed);
                break;
            }
        }
        
        return Unit.INSTANCE;
    }
}
