/*
 * Saved state for UserUseCase.loadContent across a suspension. It holds the content id, the use
 * case, the value delivered on resume and the label marking where to continue.
 */
package app.user2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.features.user.UserModelHelper", f = "UserModelHelper.kt", l = 86, m = "getUserContent")
public final class UserContentContinuation extends ContinuationImpl {
    public String contentId;
    public UserUseCase helper;
    public Object result;
    public int label;
    public final UserUseCase owner;

    public UserContentContinuation(UserUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, loadContent is re-entered with two null arguments and this
        // continuation, which supplies the saved contentId and helper.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadContent(null, null, this);
    }
}
