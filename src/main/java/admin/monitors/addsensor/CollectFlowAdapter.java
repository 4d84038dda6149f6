/*
 * Flow adapter that, on collection, wraps the downstream collector in a mapping collector chosen
 * by an integer selector and collects the original flow into it. One class serves three uses:
 * sensor mapping with an AddSensorToMonitorUseCase, incident reports with an
 * IncidentReportUseCase, and user reactions over a CommentFlow with PostDataSources. The source
 * object must have the type the selector expects, or collect throws ClassCastException.
 */
package admin.monitors.addsensor;

import app.incidentreports.IncidentReportCollector;
import app.incidentreports.IncidentReportUseCase;

import app.posts.data.CommentFlow;
import app.posts.data.PostDataSources;
import app.posts.data.UserReactionsFlow;

import core.lazy.UnitValue;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class CollectFlowAdapter implements Flow {
    // selects which mapping collector wraps the downstream collector
    public final int $switching_field;
    public final Object source;
    public final Flow original;

    public CollectFlowAdapter(Flow flow, Object source, int i) {
        this.$switching_field = i;
        this.original = flow;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$switching_field) {
            case 0:
                SensorMapCollector sensorMapCollector = new SensorMapCollector<>(flowCollector, (AddSensorToMonitorUseCase) this.source);
                Object collected = this.original.collect(sensorMapCollector, continuation);
                // A suspended collection returns the suspension marker so the caller suspends too;
                // a finished collection reports Unit whatever the inner result was.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            case 1:
                IncidentReportCollector incidentReportCollector = new IncidentReportCollector<>(flowCollector, (IncidentReportUseCase) this.source);
                Object collected2 = this.original.collect(incidentReportCollector, continuation);
                return collected2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected2;
            // Every selector other than 0 and 1 lands here, and original must then be a
            // CommentFlow.
            default:
                UserReactionsFlow userReactionsFlow = new UserReactionsFlow<>(flowCollector, (PostDataSources) this.source);
                Object collected3 = ((CommentFlow) this.original).collect(userReactionsFlow, continuation);
                return collected3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected3;
        }
    }
}
