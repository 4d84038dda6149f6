/*
 * Carries the suspended state of UploadSensorService.updateSensor. Its service, store, sensor and
 * label fields persist between suspension points, and invokeSuspend resumes the method.
 */
package app.sync.sensor;

import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.core.network.sync.sensor.UploadSensorService", f = "UploadSensorService.kt", l = {124, 132, 151, 155}, m = "updateSensor")
public final class SensorUpdateContinuation extends Wa.c_2 {
    public UploadSensorService service;
    public SensorUploadModel store;
    public SensorApiModel sensor;
    public Object result;
    public int label;
    public final UploadSensorService owner;

    public SensorUpdateContinuation(UploadSensorService service, Continuation continuation) {
        super(continuation);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object localResult) {
        result = localResult;
        // Sets the sign bit to mark the call as a resumption.
        label |= 0x80000000;
        // Null goes in as the second argument, since updateSensor reads what it needs from this
        // object, with the marked label signalling a resumption.
        return UploadSensorService.updateSensor(owner, null, this);
    }
}
