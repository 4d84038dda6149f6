/*
 * Wraps an upstream Flow and, on collect, routes every upstream value through a collector chosen
 * by branch. Branch 0 wraps the downstream collector in a BelnoRixFlow with a BelnoRixUseCase; any
 * other branch uses a SearchGroupsCollector with GroupUseCaseDependencies. Nothing runs until
 * collect is called, and the work then happens inside upstream.collect.
 */
package app.belnorix;

import app.group.GroupUseCaseDependencies;
import app.group.SearchGroupsCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformFlow implements Flow {
    public final int branch;
    public final Flow upstream;
    /**
     * Left untyped because its expected type depends on branch.
     */
    public final Object transform;

    public TransformFlow(Flow flow, Object obj, int i) {
        this.branch = i;
        this.upstream = flow;
        this.transform = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow flow;
        int i = this.branch;
        FlowCollector downstream = collector;
        Object obj = this.transform;
        Flow source = this.upstream;
        // Branch 0 needs a BelnoRixUseCase, and any other branch a GroupUseCaseDependencies; a
        // mismatch throws ClassCastException.
        switch (i) {
            case 0:
                flow = source;
                FlowCollector belnoRixFlow = new BelnoRixFlow(downstream, (BelnoRixUseCase) obj);
                Object collected = flow.collect(belnoRixFlow, continuation);
                // The suspension marker is passed up unchanged so the caller suspends too; normal
                // completion is reported as Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            default:
                flow = source;
                FlowCollector searchGroupsCollector = new SearchGroupsCollector(downstream, (GroupUseCaseDependencies) obj);
                Object collectedGroups = flow.collect(searchGroupsCollector, continuation);
                return collectedGroups == CoroutineSingletons.COROUTINE_SUSPENDED ? collectedGroups : Unit.INSTANCE;
        }
    }
}
