/*
 * Continuation frame for IncidentTwitterRepliesUseCase.requestTemplates. On resume it saves the
 * result, sets the sign bit of label while keeping its other bits, and calls requestTemplates
 * again with itself as the frame.
 */
package app.incident.replies;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.incidents.twitterreplies.domain.IncidentTwitterRepliesUseCase", f = "IncidentTwitterRepliesUseCase.kt", l = {19}, m = "requestTemplates")
public final class RequestTemplatesContinuation extends Wa.c_2 {
    public final IncidentTwitterRepliesUseCase owner;
    public int label;
    public Object result;

    public RequestTemplatesContinuation(IncidentTwitterRepliesUseCase useCase, Continuation continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestTemplates(this);
    }
}
