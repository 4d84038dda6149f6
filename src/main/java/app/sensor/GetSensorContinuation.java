/*
 * Kotlin coroutine continuation that holds the paused state of SensorRepository.findSensor. It
 * keeps the last resumed value, a state counter in flags, and saved keys, so the lookup can
 * continue where it suspended.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.admin.sensors.domain.EditSensorUseCase", f = "EditSensorUseCase.kt", l = {44, 46}, m = "getSensor")
public final class GetSensorContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public Object sensorKey;
    public final SensorRepository enclosingUseCase;
    public Object lookupKey;

    public GetSensorContinuation(SensorRepository sensorRepository, Continuation continuation) {
        super(continuation);
        this.enclosingUseCase = sensorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption that findSensor continues, not a
        // fresh call.
        this.flags |= Integer.MIN_VALUE;
        return this.enclosingUseCase.findSensor(null, this);
    }
}
