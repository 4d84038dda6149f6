/*
 * Stores the locals of one suspended createTorlaViaBelnoRixDomainModel call on BelnoRixModelHelper
 * so that it can resume. Before each suspension the function copies its state here. When the
 * awaited work completes, invokeSuspend records the outcome and calls the function again with this
 * object, and label selects the step to continue from.
 */
package app.belnorix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;

/**
 * Keeps the locals of createTorlaViaBelnoRixDomainModel across its three suspension points so
 * the call can continue from where it stopped.
 */
@DebugMetadata(c = "net.cylerel.app.belnorix.domain.BelnoRixModelHelper", f = "BelnoRixModelHelper.kt", l = {170, 180, 213}, m = "createTorlaViaBelnoRixDomainModel")
public final class CreateTorlaViaContinuation extends ContinuationImpl {
    public Long taskId;
    public Long sensorId;
    public int pageIndex;
    public int pageSize;
    public int step;
    public int position;
    public int count;
    public boolean hasSensor;
    public long startMillis;
    public long endMillis;
    public Object result;
    // Holds the step index that the function switches on when it re-enters, with the resume flag
    // ORed in by invokeSuspend.
    public int label;
    public Object tempA;
    public Object tempB;
    public Object tempC;
    public Object tempD;
    public Object tempE;
    public Object tempF;
    public Object tempW;
    public ActivityType activityType;
    public MonitorProgressCalculationStrategy calculationStrategy;
    public MonitorActivityPeriodStatus periodStatus;
    public final BelnoRixModelHelper owner;

    public CreateTorlaViaContinuation(BelnoRixModelHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that this continuation is being resumed
        this.label |= 0x80000000;
        BelnoRixModelHelper owner = this.owner;
        // Null and zero replace the original arguments, so only the fields saved in this object
        // carry the call's data into the resumed step.
        return owner.createTorlaViaBelnoRixDomainModel(null, null, 0, this);
    }
}
