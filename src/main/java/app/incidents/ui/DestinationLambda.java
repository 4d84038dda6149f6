/*
 * Turns a value into a navigation destination and sends it to the Navigator, choosing the
 * destination by kind: the incident camera screen from a count, or the monitor editor from an id.
 */
package app.incidents.ui;

import net.cylerel.app.admin.monitors.EditMonitorDestination;
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import net.cylerel.app.incidents.lornetix.camera.IncidentCameraDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import navigation.Navigator;

public final class DestinationLambda implements Function1 {
    public final int kind;
    public final Navigator navigator;

    public DestinationLambda(Navigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object object) {
        return switch (this.kind) {
            case 0 -> {
                // Remaining capture slots, capped at 10
                int n = Math.min(Math.abs(10 - ((Integer) object).intValue()), 10);
                IncidentContentCapturedType type = IncidentContentCapturedType.BEFORE;
                IncidentCameraDestination destination = new IncidentCameraDestination(n, type, 44);
                this.navigator.navigate(destination);
                yield Unit.INSTANCE;
            }
            default -> {
                // Unboxing throws NullPointerException if the id is null.
                long id = (Long) object;
                EditMonitorDestination destination = new EditMonitorDestination(id);
                this.navigator.navigate(destination);
                yield Unit.INSTANCE;
            }
        };
    }
}
