/*
 * Kotlin coroutine continuation for SensorRepository's queued sensor edit. It carries the
 * EditSensorModel draft and a use-case slot across suspensions, so saveSensorEdit can resume with
 * them.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.admin.sensors.domain.EditSensorUseCase", f = "EditSensorUseCase.kt", l = {182, 198}, m = "queueSensorEdit")
public final class QueueSensorEditContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public EditSensorModel draft;
    public final SensorRepository enclosingUseCase;
    public SensorRepository useCase;

    public QueueSensorEditContinuation(SensorRepository sensorRepository, Continuation continuation) {
        super(continuation);
        this.enclosingUseCase = sensorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of flags marks this object as a resumption, not a fresh call that
        // needs a new continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.enclosingUseCase.saveSensorEdit(null, null, this);
    }
}
