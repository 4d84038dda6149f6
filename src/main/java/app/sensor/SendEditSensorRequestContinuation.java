/*
 * Kotlin coroutine continuation for SensorRepository.updateSensor. It saves the request object
 * across suspensions, and result holds the value from the awaited call so the update can continue
 * where it paused.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.admin.sensors.domain.EditSensorUseCase", f = "EditSensorUseCase.kt", l = {251, 257}, m = "sendEditSensorRequest")
public final class SendEditSensorRequestContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public Object request;
    public final SensorRepository enclosingUseCase;

    public SendEditSensorRequestContinuation(SensorRepository sensorRepository, Continuation continuation) {
        super(continuation);
        this.enclosingUseCase = sensorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of flags marks this call as a resumption of an existing state.
        this.flags |= Integer.MIN_VALUE;
        return this.enclosingUseCase.updateSensor(null, this);
    }
}
