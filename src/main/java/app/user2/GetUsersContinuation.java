/*
 * Keeps UserUseCase.getUsers's local state across suspensions. An iterator and two collections let
 * its iteration continue after each suspending call, with the label recording the resume point.
 */
package app.user2;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@coroutines.DebugMetadata(c = "net.cylerel.app.core.features.user.UserUseCase", f = "UserUseCase.kt", l = {54, 55}, m = "getUsers")
public final class GetUsersContinuation extends ContinuationImpl {
    public int label;
    public final UserUseCase owner;
    public Object result;
    // iterator, pending and users hold the loop position and the collections being built, so they
    // survive each suspension.
    public Iterator iterator;
    public Collection pending;
    public Collection users;
    public UserUseCase useCase;

    public GetUsersContinuation(UserUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and getUsers is re-entered with this continuation and a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return owner.getUsers(null, this);
    }
}
