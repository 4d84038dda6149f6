/*
 * Continuation frame for IncidentTwitterRepliesUseCase.getStoredTemplates: on resume it stores the
 * result, flags label and calls that method again with itself. The other public fields are left
 * for that method; this class writes only result and label.
 */
package app.incident.replies;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.incidents.twitterreplies.domain.IncidentTwitterRepliesUseCase", f = "IncidentTwitterRepliesUseCase.kt", l = {46, 50}, m = "getStoredTemplates")
public final class GetStoredTemplatesContinuation extends Wa.c_2 {
    public long id;
    public String key;
    public Collection templates;
    public Collection values;
    public Iterator iterator;
    public final IncidentTwitterRepliesUseCase owner;
    public IncidentTwitterRepliesUseCase repository;
    public int label;
    public Object result;

    public GetStoredTemplatesContinuation(IncidentTwitterRepliesUseCase useCase, Continuation continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low bits as they were, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getStoredTemplates(this);
    }
}
