/*
 * Carries the suspended state of UploadSensorService.createSensor. Its service, store, sensor and
 * label fields persist between that method's suspension points, and invokeSuspend resumes it.
 */
package app.sync.sensor;

import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.core.network.sync.sensor.UploadSensorService", f = "UploadSensorService.kt", l = {82, 90, 109}, m = "createSensor")
public final class SensorCreateContinuation extends Wa.c_2 {
    public UploadSensorService service;
    public SensorUploadModel store;
    public SensorApiModel sensor;
    public Object result;
    public int label;
    public final UploadSensorService owner;

    public SensorCreateContinuation(UploadSensorService service, Continuation continuation) {
        super(continuation);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object localResult) {
        result = localResult;
        // Sets the sign bit to mark the call as a resumption.
        label |= 0x80000000;
        // Null goes in as the second argument, because createSensor takes its state from this
        // object, whose marked label tells it to resume rather than start.
        return UploadSensorService.createSensor(owner, null, this);
    }
}
