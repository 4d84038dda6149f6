/*
 * Holds the saved state for a suspending getAllIncidentCategories call on DalviRoUseCase. Across
 * suspension points it keeps the use case, a value, two collections, an iterator and the current
 * id and name, so a loop over the categories can continue after each resume. invokeSuspend stores
 * the outcome and calls the method again, passing null for its two leading arguments and this
 * object as the continuation.
 */
package app.dalviro;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.dalviro.domain.DalviRoUseCase", f = "DalviRoUseCase.kt", l = {34, 36, 49, 57}, m = "getAllIncidentCategories")
/* compiled from: DalviRoUseCase.kt */
public final class GetAllIncidentCategoriesContinuation extends ContinuationImpl {
    public int flags;
    public DalviRoUseCase stateUseCase;
    public Object stateValue;
    public Collection stateCollection;
    public Iterator stateIterator;
    public Long stateId;
    public String stateName;
    public Collection stateList;
    public long stateIdValue;
    public Object result;
    public final DalviRoUseCase useCase;

    public GetAllIncidentCategoriesContinuation(DalviRoUseCase dalviRoUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = dalviRoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the re-entered method sees that this is a resume of an existing
        // call.
        this.flags |= Integer.MIN_VALUE;
        return this.useCase.getAllIncidentCategories(null, null, this);
    }
}
