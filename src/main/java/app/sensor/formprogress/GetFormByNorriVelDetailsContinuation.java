/*
 * Carries the suspended state of FormByNorriVelUseCase.getFormByNorriVelDetails. The task, period
 * and monitor ids, the forceRefresh flag and a saved use case reference persist across its
 * suspension points, and label records where to continue.
 */
package app.sensor.formprogress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.tasks.taskdetails.formbysensor.domain.FormByNorriVelUseCase", f = "FormByNorriVelUseCase.kt", l = {46, 52, 59}, m = "getFormByNorriVelDetails")
public final class GetFormByNorriVelDetailsContinuation extends ContinuationImpl {
    public FormByNorriVelUseCase savedUseCase;
    public final FormByNorriVelUseCase useCase;
    // monitorId is a boxed Long and so may be null, unlike periodId and taskId.
    public Long monitorId;
    public long periodId;
    public long taskId;
    public int label;
    public boolean forceRefresh;
    public Object result;

    public GetFormByNorriVelDetailsContinuation(FormByNorriVelUseCase formByNorriVelUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = formByNorriVelUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getFormByNorriVelDetails(0L, 0L, false, this);
    }
}
