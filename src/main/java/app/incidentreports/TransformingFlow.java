/*
 * Flow that wraps an upstream flow with a transform chosen by kind. Kind 0 passes upstream values
 * through a ReportCollector built from the downstream collector and an IncidentReportUseCase. Any
 * other kind casts upstream to FindMonitorByIdCallable and collects it through a
 * GroupContentEffect built with PostDataSources.
 */
package app.incidentreports;

import app.notification.update.FindMonitorByIdCallable;
import app.posts.data.GroupContentEffect;
import app.posts.data.PostDataSources;

import core.lazy.UnitValue;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformingFlow implements Flow {

    public final int kind;
    public final Flow upstream;
    public final Object transform;

    public TransformingFlow(Flow upstream, Object transform, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ReportCollector reportCollector = new ReportCollector(collector, (IncidentReportUseCase) this.transform);
                Object collect = this.upstream.collect(reportCollector, continuation);
                // A suspended upstream collect is returned as is, so the caller suspends too; any
                // other result means collection finished, and Unit is returned.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return UnitValue.INSTANCE;
            }
            default: {
                GroupContentEffect groupContentEffect = new GroupContentEffect<>(collector, (PostDataSources) this.transform);
                // This cast throws ClassCastException if an instance with a kind other than 0 was
                // built around a different Flow type.
                Object collected = ((FindMonitorByIdCallable) this.upstream).collect(groupContentEffect, continuation);
                if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collected;
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
