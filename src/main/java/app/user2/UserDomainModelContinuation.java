/*
 * Saved state for UserModelHelper.createUserDomainModel across a suspension. It holds the two
 * cache flags, the user id, a UserSummaryQueryModel, the helper, the value passed on resume and
 * the label.
 */
package app.user2;

import account.db.UserSummaryQueryModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@coroutines.DebugMetadata(c = "net.cylerel.app.core.features.user.UserModelHelper", f = "UserModelHelper.kt", l = 29, m = "createUserDomainModel")
public final class UserDomainModelContinuation extends ContinuationImpl {
    public boolean allowCache;
    public boolean forceRefresh;
    public UserModelHelper helper;
    public Object result;
    public int label;
    public final UserModelHelper useCase;
    public Long userId;
    public UserSummaryQueryModel userFlow;

    public UserDomainModelContinuation(UserModelHelper useCase, Continuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The arguments passed are fixed null and false values. Any real values must therefore
        // come from the fields stored in this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.createUserDomainModel(null, null, false, false, this);
    }
}
