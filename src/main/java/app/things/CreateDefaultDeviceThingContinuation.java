/*
 * Saved frame for the suspending DeviceThingMapper.createDefaultDeviceThing call. deviceType,
 * status and useCase keep its locals across the pause, result carries the value delivered on
 * resume, and label marks the resume point.
 */
package app.things;

import app.device.DeviceThingEntity;
import app.devicemodel.ThingStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "net.cylerel.app.things.ThingsUseCase",
        f = "ThingsUseCase.kt",
        l = 249,
        m = "createDefaultDeviceThing"
)
public final class CreateDefaultDeviceThingContinuation extends ContinuationImpl {
    public DeviceThingEntity deviceType;

    public ThingStatus status;

    public Object result;

    public int label;

    public final DeviceThingMapper outerUseCase;

    public DeviceThingMapper useCase;

    public CreateDefaultDeviceThingContinuation(DeviceThingMapper useCase, ContinuationImpl continuation) {
        super(continuation);
        this.outerUseCase = useCase;
    }

    /**
     * Sets label's sign bit to mark a resumed frame, then re-enters createDefaultDeviceThing with
     * this object as its continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | 0x80000000;
        return outerUseCase.createDefaultDeviceThing(null, null, this);
    }
}
