/*
 * Turns a captured count into a camera screen and pushes it onto the navigator. Kind picks the
 * capture type: 0 gives BEFORE and any other value gives AFTER. Invoke returns Unit.
 */
package ixdaro.old;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType;
import net.cylerel.app.incidents.lornetix.camera.IncidentCameraDestination;

public final class CaptureCountCallback implements Function1 {
    public final int kind;
    public final cafe.adriel.voyager.navigator.Navigator actions;

    public CaptureCountCallback(cafe.adriel.voyager.navigator.Navigator actions, int kind) {
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object count) {
        int kind = this.kind;
        int intValue = ((Integer) count).intValue();
        switch (kind) {
            case 0: {
                // The shot limit is |10 - count| capped at 10: count 3 gives 7, count 12 gives 2
                // and count 25 gives 10. The cast throws if the argument is not an Integer.
                IncidentCameraDestination destination = new IncidentCameraDestination(Math.min(Math.abs(10 - intValue), 10), IncidentContentCapturedType.BEFORE, 44);
                actions.push(destination);
                return Unit.INSTANCE;
            }
            default: {
                IncidentCameraDestination destination = new IncidentCameraDestination(Math.min(Math.abs(10 - intValue), 10), IncidentContentCapturedType.AFTER, 28);
                actions.push(destination);
                return Unit.INSTANCE;
            }
        }
    }
}
