/*
 * Continuation frame for IncidentTwitterRepliesUseCase.storeReplyTemplates. Its iterator,
 * repository and template fields are left for that method. On resume it sets result, flags the
 * sign bit of label and calls back in.
 */
package app.incident.replies;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.incidents.twitterreplies.domain.IncidentTwitterRepliesUseCase", f = "IncidentTwitterRepliesUseCase.kt", l = {63, 69}, m = "storeReplyTemplates")
public final class StoreReplyTemplatesContinuation extends Wa.c_2 {
    public Iterator iterator;
    public final IncidentTwitterRepliesUseCase owner;
    public IncidentTwitterRepliesUseCase repository;
    public int label;
    public Object result;
    public TwitterReplyTemplateDomainModel template;

    public StoreReplyTemplatesContinuation(IncidentTwitterRepliesUseCase useCase, Continuation continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is null, so whatever the call needs must come from this
        // frame.
        return this.owner.storeReplyTemplates(null, this);
    }
}
