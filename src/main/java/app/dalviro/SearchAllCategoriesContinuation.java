/*
 * Holds the saved state for a suspending searchAllCategories call on DalviRoUseCase. Between
 * suspension points it keeps the use case, the input and result collections, the iterator and the
 * current id and name. invokeSuspend stores the resumed value, marks the resume in flags and calls
 * searchAllCategories again with null and this continuation.
 */
package app.dalviro;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.dalviro.domain.DalviRoUseCase", f = "DalviRoUseCase.kt", l = {22, 27}, m = "searchAllCategories")
/* compiled from: DalviRoUseCase.kt */
public final class SearchAllCategoriesContinuation extends ContinuationImpl {
    public DalviRoUseCase stateUseCase;
    public Collection stateCollection;
    public Iterator stateIterator;
    public Long stateId;
    public String stateName;
    public Collection stateList;
    public long stateIdValue;
    public Object result;
    public int flags;
    public final DalviRoUseCase useCase;

    public SearchAllCategoriesContinuation(DalviRoUseCase dalviRoUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = dalviRoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.useCase.searchAllCategories(null, this);
    }
}
