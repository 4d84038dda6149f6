/*
 * Navigation callback over a Voyager Navigator: kind 1 pushes a new camera destination, and every
 * other kind pops the current screen.
 */
package app.incidents.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.cylerel.app.camera.CameraDestination;
import cafe.adriel.voyager.navigator.Navigator;

public final class CameraActionInvoker implements Function0 {

    public final int kind;

    public final Navigator controller;

    public CameraActionInvoker(Navigator controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                controller.pop();
                return Unit.INSTANCE;
            case 1:
                // A new CameraDestination is built on each invocation, so repeated invocations
                // push separate screen instances.
                var destination = new CameraDestination(0, 3);
                controller.push(destination);
                return Unit.INSTANCE;
            default:
                controller.pop();
                return Unit.INSTANCE;
        }
    }
}
