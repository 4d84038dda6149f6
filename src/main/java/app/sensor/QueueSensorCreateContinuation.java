/*
 * Kotlin coroutine continuation for SensorCreator's queued sensor creation. Across its suspension
 * points it saves the CreateSensorDomainModel request and a use-case slot, and it records the
 * resumed value in result.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import coroutines.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.admin.sensors.domain.CreateSensorUseCase", f = "CreateSensorUseCase.kt", l = {167, 183}, m = "queueSensorCreate")
public final class QueueSensorCreateContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public CreateSensorDomainModel request;
    public final SensorCreator enclosingUseCase;
    public SensorCreator useCase;

    public QueueSensorCreateContinuation(SensorCreator sensorCreator, Continuation continuation) {
        super(continuation);
        this.enclosingUseCase = sensorCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // queueCreate is static, so the enclosing use case is passed to it explicitly along with
        // this continuation, after the sign bit of flags is set to mark a resumption.
        return SensorCreator.queueCreate(this.enclosingUseCase, null, this);
    }
}
