package app.incidents.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.cylerel.app.camera.CameraDestination;
import q5.b_2;

/**
 * Zero-argument callback that forwards to the controller based on kind. Kind 1 passes a new
 * CameraDestination to e(); every other kind, including unknown ones, calls c().
 */
public final class CameraActionInvoker implements Function0 {

    public final int kind;

    public final b_2 controller;

    public CameraActionInvoker(b_2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                controller.c();
                return Unit.INSTANCE;
            case 1:
                var destination = new CameraDestination(0, 3);
                controller.e(destination);
                return Unit.INSTANCE;
            default:
                controller.c();
                return Unit.INSTANCE;
        }
    }
}
