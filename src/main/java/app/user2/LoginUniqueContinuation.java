/*
 * Keeps the state of UserUseCase.checkIfLoginUnique between its suspension points: the login, the
 * use case, the last resumed result and the label recording where to continue.
 */
package app.user2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@coroutines.DebugMetadata(c = "net.cylerel.app.core.features.user.UserUseCase", f = "UserUseCase.kt", l = {80, 82}, m = "checkIfLoginUnique")
public final class LoginUniqueContinuation extends ContinuationImpl {
    public int label;
    public final UserUseCase owner;
    public Object result;
    public String login;
    public UserUseCase useCase;

    public LoginUniqueContinuation(UserUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, so checkIfLoginUnique can restore login and useCase
        // from here instead of using the null argument.
        this.label |= Integer.MIN_VALUE;
        return owner.checkIfLoginUnique(null, this);
    }
}
