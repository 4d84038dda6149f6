/*
 * Saved frame for the suspending DeviceThingMapper.createDefaultMultiReadingDeviceThing call.
 * deviceType, readings and useCase survive the pause, result receives the resumed value, and label
 * tracks the resume point.
 */
package app.things;

import app.device.DeviceThingEntity;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "net.cylerel.app.things.ThingsUseCase",
        f = "ThingsUseCase.kt",
        l = 268,
        m = "createDefaultMultiReadingDeviceThing"
)
public final class CreateDefaultMultiReadingDeviceThingContinuation extends ContinuationImpl {
    public DeviceThingEntity deviceType;

    public List readings;

    public Object result;

    public int label;

    public final DeviceThingMapper outerUseCase;

    public DeviceThingMapper useCase;

    public CreateDefaultMultiReadingDeviceThingContinuation(DeviceThingMapper useCase, ContinuationImpl continuation) {
        super(continuation);
        this.outerUseCase = useCase;
    }

    /**
     * Keeps the delivered value and flags label's high bit so the frame is seen as resumed. It
     * then calls back into createDefaultMultiReadingDeviceThing with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | 0x80000000;
        return outerUseCase.createDefaultMultiReadingDeviceThing(null, null, this);
    }
}
