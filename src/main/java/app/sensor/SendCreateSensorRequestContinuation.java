/*
 * Kotlin coroutine continuation for SensorCreator.createSensor, a call that can suspend at three
 * points. Between resumptions it keeps an opaque state object and the SensorApiModel being sent,
 * and result records the value each awaited step produced.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import coroutines.DebugMetadata;
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.admin.sensors.domain.CreateSensorUseCase", f = "CreateSensorUseCase.kt", l = {238, 244, 271}, m = "sendCreateSensorRequest")
public final class SendCreateSensorRequestContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public Object state;
    public final SensorCreator enclosingUseCase;
    public SensorApiModel sensorModel;

    public SendCreateSensorRequestContinuation(SensorCreator sensorCreator, Continuation continuation) {
        super(continuation);
        this.enclosingUseCase = sensorCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells createSensor that this object is resuming an earlier suspension.
        this.flags |= Integer.MIN_VALUE;
        return this.enclosingUseCase.createSensor(null, this);
    }
}
