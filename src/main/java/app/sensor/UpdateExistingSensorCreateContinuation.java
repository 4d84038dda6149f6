/*
 * Kotlin coroutine continuation for SensorRepository.retryPendingOperation, a call that can
 * suspend at three points. The EditSensorModel draft and a mutable use-case slot survive each
 * suspension, and the final enclosingUseCase fixes the repository that every resumption returns
 * to.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.admin.sensors.domain.EditSensorUseCase", f = "EditSensorUseCase.kt", l = {162, 166, 170}, m = "updateExistingSensorCreate")
public final class UpdateExistingSensorCreateContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public EditSensorModel draft;
    public final SensorRepository enclosingUseCase;
    public SensorRepository useCase;

    public UpdateExistingSensorCreateContinuation(SensorRepository sensorRepository, Continuation continuation) {
        super(continuation);
        this.enclosingUseCase = sensorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so retryPendingOperation continues from the saved
        // state.
        this.flags |= Integer.MIN_VALUE;
        return this.enclosingUseCase.retryPendingOperation(null, null, this);
    }
}
