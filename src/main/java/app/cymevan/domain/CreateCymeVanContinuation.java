/*
 * Holds the suspended state of createCymeVanDomainModel on CymeVanModelHelper as a Kotlin
 * coroutine continuation. The public fields keep the start and end dates, period bounds, status,
 * repeat settings, interval, name and description across a suspension, and label records where to
 * resume. On resumption, invokeSuspend stores the result and calls back into the helper with this
 * object.
 */
package app.cymevan.domain;

import java.util.Date;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;

@DebugMetadata(c = "net.cylerel.app.cymevan.domain.CymeVanModelHelper", f = "CymeVanModelHelper.kt", l = {30}, m = "createCymeVanDomainModel")
public final class CreateCymeVanContinuation extends ContinuationImpl {
    public int endDay;
    public int endMonth;
    public int endYear;
    public Date endDate;
    public String description;
    public int interval;
    public long periodEnd;
    public MonitorActivityPeriodStatus periodStatus;
    public MonitorRepeat repeat;
    public int startDay;
    public int startMonth;
    public int startYear;
    public Date startDate;
    public long periodStart;
    public Object result;
    public final CymeVanModelHelper useCase;
    public String name;
    public int label;

    public CreateCymeVanContinuation(CymeVanModelHelper cymeVanModelHelper, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = cymeVanModelHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed, so the helper
        // can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.createCymeVanDomainModel(null, this);
    }
}
