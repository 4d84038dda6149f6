/*
 * Holds the suspended state of AddSensorToMonitorUseCase.addSensorToMonitor (the label, the last
 * result and one saved value) so that method can continue where it stopped.
 */
package admin.monitors.addsensor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddSensorToMonitorContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final AddSensorToMonitorUseCase this$0;

    public AddSensorToMonitorContinuation(AddSensorToMonitorUseCase addSensorToMonitorUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = addSensorToMonitorUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Resumes by re-entering addSensorToMonitor with this object as its continuation, which
        // carries label and result back into it.
        return this.this$0.addSensorToMonitor(0L, null, null, null, null, null, null, this);
    }
}
