package app.belnorix;

import app.monitor.dao.BelnoRixQueryModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the form and helper of createFormBelnoRixDomainModel across its three suspension points.
 */
@DebugMetadata(c = "net.cylerel.app.belnorix.domain.BelnoRixModelHelper", f = "BelnoRixModelHelper.kt", l = {80, 83, 89}, m = "createFormBelnoRixDomainModel")
public final class CreateFormContinuation extends ContinuationImpl {
    public BelnoRixModelHelper owner;
    public BelnoRixQueryModel form;
    public Object result;
    public int label;
    public final BelnoRixModelHelper owner2;

    public CreateFormContinuation(BelnoRixModelHelper helper, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that this continuation is being resumed
        this.label |= 0x80000000;
        BelnoRixQueryModel belnoRixQueryModel = null;
        // On resume the form comes from this continuation, not from the null argument.
        return this.owner2.createFormBelnoRixDomainModel(belnoRixQueryModel, this);
    }
}
