/*
 * Turns a monitor detail, its form entries and the selected sensor keys into a TaskDetailsUiModel
 * for one monitor and period. invoke builds a fresh instance for each call, stores the three
 * inputs and runs invokeSuspend at once, and that method has no suspension points. A detail that
 * is not a MonitorSummary produces RestrictedFormByNorriVel. Otherwise entries are filtered by
 * selected sensor and grouped by each slot time of the PeriodSummary. Each fully covered slot that
 * was completed before the period end becomes a DateStamp in the chart configuration.
 */
package app.sensor.formprogress;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import net.cylerel.app.core.enums.configuration.monitor.MonitorType;

import app.tabroot.SensorFilters;
import app.period.PeriodState;
import app.period.PeriodSummary;
import monitor.MonitorSummary;
import monitor.MonitorDetail;
import app.tasks.timeline.ChartConfigDomainModel;
import app.tasks.timeline.DateStamp;
import entries.MonitorDao;
import Ra.x_2;

@DebugMetadata(c = "net.cylerel.app.tasks.taskdetails.formbysensor.domain.FormByNorriVelUseCase$getFormByNorriVelDetails$3$1$1", f = "FormByNorriVelUseCase.kt", l = {}, m = "invokeSuspend")
public final class BuildTaskDetailsSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public MonitorDetail taskDetail;
    public List entries;
    public List selectedEntries;
    public final PeriodState taskContext;
    public final long monitorId;
    public final long periodId;

    public BuildTaskDetailsSuspendLambda(PeriodState periodState, long j, long j2, Continuation<? super BuildTaskDetailsSuspendLambda> continuation) {
        super(4, (Continuation) continuation);
        this.taskContext = periodState;
        this.monitorId = j;
        this.periodId = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per invocation means each call keeps its own detail and entry fields.
        BuildTaskDetailsSuspendLambda buildTaskDetailsSuspendLambda = new BuildTaskDetailsSuspendLambda(this.taskContext, this.monitorId, this.periodId, (Continuation) obj4);
        buildTaskDetailsSuspendLambda.taskDetail = (MonitorDetail) obj;
        buildTaskDetailsSuspendLambda.entries = (List) obj2;
        buildTaskDetailsSuspendLambda.selectedEntries = (List) obj3;
        return buildTaskDetailsSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MonitorDetail monitorDetail = this.taskDetail;
        List list = this.entries;
        List list2 = this.selectedEntries;
        // Any detail other than a MonitorSummary, null included, yields the restricted tab without
        // reading the entries.
        if (!(monitorDetail instanceof MonitorSummary)) {
            return new RestrictedFormByNorriVel(this.monitorId, this.periodId);
        }
        ArrayList listFilter = new ArrayList();
        for (Object obj2 : list) {
            if (SensorFilters.isSelected(((MonitorDao) obj2).sensorKey, list2)) {
                listFilter.add(obj2);
            }
        }
        // taskContext must be a PeriodSummary whenever the detail is a MonitorSummary; any other
        // PeriodState throws ClassCastException here.
        PeriodSummary periodSummary = (PeriodSummary) this.taskContext;
        Iterable slotTimes = periodSummary.slotTimes;
        ArrayList arrayList = new ArrayList();
        // Slots are visited in slotTimes order, and the date stamps keep that order; each slot
        // adds at most one stamp.
        for (Number number : (Iterable<Number>) slotTimes) {
            long jLongValue = number.longValue();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : listFilter) {
                if (((MonitorDao) obj2).slotTime == jLongValue) {
                    arrayList2.add(obj2);
                }
            }
            DateStamp n = null;
            // a slot counts only when every selected entry has been submitted for it
            if (arrayList2.size() == list2.size()) {
                // Example: with two selected sensors, a slot holding two filtered entries is
                // considered, while a slot holding one is skipped. The entry picked by x_2.a0 with
                // EntryDateComparator supplies the completion date; a null pick or a null
                // completedAt drops the slot.
                MonitorDao monitorDao = (MonitorDao) x_2.a0(arrayList2, new FormByNorriVelUseCase.EntryDateComparator());
                if ((monitorDao != null ? monitorDao.completedAt : null) != null) {
                    Date date = periodSummary.endDate;
                    Date date2 = monitorDao.completedAt;
                    // after is strict, so an entry completed exactly at the period end date is not
                    // charted.
                    if (date.after(date2)) {
                        n = new DateStamp(date2);
                    }
                }
            }
            if (n != null) {
                arrayList.add(n);
            }
        }
        MonitorSummary monitorSummary = (MonitorSummary) monitorDetail;
        MonitorType monitorType = monitorSummary.type;
        String str = monitorSummary.name;
        long j = periodSummary.periodId;
        long j6 = periodSummary.formId;
        // monitorId comes from this lambda, while periodId and formId come from the period
        // summary; expected plus the collected stamps make up the chart configuration.
        return new TaskDetailsUiModel(this.monitorId, j, j6, periodSummary, new ChartConfigDomainModel(periodSummary.expected, arrayList), str, monitorSummary.repeat, monitorType);
    }
}
