/*
 * Turns a selection callback into a no-argument action that reports the PERMISSIONS issue type.
 */
package app.ui.sync;

import devicesettings.DeviceIssueType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionsAction implements Function0 {

    /**
     * Invoked with PERMISSIONS on every run, the same value the grant and request actions pass.
     */
    public final Function1<DeviceIssueType, Unit> onSelect;

    public PermissionsAction(Function1<? super DeviceIssueType, Unit> onSelect) {
        this.onSelect = (Function1<DeviceIssueType, Unit>) onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onSelect.invoke(DeviceIssueType.PERMISSIONS);
        return Unit.INSTANCE;
    }
}
