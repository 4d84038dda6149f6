/*
 * Holds the suspended state of AddSensorToMonitorUseCase.getMonitors (the label, the last result
 * and a saved use case reference) for resuming that method.
 */
package admin.monitors.addsensor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMonitorsContinuation extends ContinuationImpl {
    public AddSensorToMonitorUseCase savedUseCase;
    public Object result;
    public int label;
    public final AddSensorToMonitorUseCase this$0;

    public GetMonitorsContinuation(AddSensorToMonitorUseCase addSensorToMonitorUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = addSensorToMonitorUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters getMonitors with this continuation, which carries label and result back into
        // it.
        return this.this$0.getMonitors(null, this);
    }
}
