/*
 * Resumption state for the suspending delete-then-insert of user online statuses. invokeSuspend
 * records the resumed value and re-enters the DefaultImpls method with this same object as its
 * continuation.
 */
package app.database.user;

import java.util.List;

import kotlin.coroutines.Continuation;
import Wa.ContinuationImpl;
import Wa.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.database.entity.configuration.user.UserEntityDao$DefaultImpls", f = "UserEntityDao.kt", l = {31, 32}, m = "deleteAllAndInsertUserOnlineStatus")
public final class DeleteAllAndInsertUserOnlineStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public UserEntityDao dao;
    public List list;

    public DeleteAllAndInsertUserOnlineStatusContinuation() {
        super(null);
        throw null;
    }

    public DeleteAllAndInsertUserOnlineStatusContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a continuation that has already
        // started, which is the flag compiled Kotlin suspend functions test before they reuse it.
        this.label |= Integer.MIN_VALUE;
        return UserEntityDao.DefaultImpls.deleteAllAndInsertUserOnlineStatus(null, null, this);
    }
}
