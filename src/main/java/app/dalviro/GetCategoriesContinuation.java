/*
 * Holds the saved state for a suspending getCategories call on DalviRoUseCase. The fields keep the
 * use case, the source and output collections, the iterator and the current id and name between
 * suspension points. invokeSuspend records the outcome, sets the sign bit of flags and calls
 * getCategories again with a null first argument and this continuation.
 */
package app.dalviro;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.dalviro.domain.DalviRoUseCase", f = "DalviRoUseCase.kt", l = {10, 15}, m = "getCategories")
/* compiled from: DalviRoUseCase.kt */
public final class GetCategoriesContinuation extends ContinuationImpl {
    public DalviRoUseCase stateUseCase;
    public Collection stateCollection;
    public Iterator stateIterator;
    public Long stateId;
    public String stateName;
    public Collection stateList;
    // A primitive copy of the current id, kept alongside the boxed stateId.
    public long stateIdValue;
    public Object result;
    public int flags;
    public final DalviRoUseCase useCase;

    public GetCategoriesContinuation(DalviRoUseCase dalviRoUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = dalviRoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.useCase.getCategories(null, this);
    }
}
