/*
 * Saved state for UserModelHelper.createUserSummary across a suspension. It holds the user's text
 * fields, creation time, an attempt counter, the query model, the helper and the value delivered
 * on resume.
 */
package app.user2;

import account.db.UserSummaryQueryModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@coroutines.DebugMetadata(c = "net.cylerel.app.core.features.user.UserModelHelper", f = "UserModelHelper.kt", l = 47, m = "createUserSummary")
public final class UserSummaryContinuation extends ContinuationImpl {
    public String avatarUrl;
    public int attempt;
    public long createdAt;
    public String displayName;
    public String email;
    public UserSummaryQueryModel flow;
    public final UserModelHelper helper;
    public int label;
    public Object result;
    public int state;
    public String username;

    public UserSummaryContinuation(UserModelHelper helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on state, and createUserSummary is re-entered with this continuation
        // and a null first argument.
        this.state |= Integer.MIN_VALUE;
        return this.helper.createUserSummary(null, this);
    }
}
