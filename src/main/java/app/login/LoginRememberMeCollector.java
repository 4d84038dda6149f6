/*
 * Suspend lambda that copies each received remember-me flag into uiState through withRememberMe.
 * invoke builds a fresh copy with create and runs it immediately.
 */
package app.login;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.login.LoginViewModel$5", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoginRememberMeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public boolean rememberMe;

    public LoginRememberMeCollector(final LoginViewModel viewModel, final Continuation<? super LoginRememberMeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        final LoginRememberMeCollector loginRememberMeCollector = new LoginRememberMeCollector(this.viewModel, (Continuation) continuation);
        // Unboxing into the boolean field throws NullPointerException for null and
        // ClassCastException for a non-Boolean value.
        loginRememberMeCollector.rememberMe = (Boolean) o;
        return (Continuation<Unit>) (Continuation) loginRememberMeCollector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final boolean rememberMe = this.rememberMe;
        final LoginViewModel viewModel = this.viewModel;
        final MutableStateFlow uiState = viewModel.uiState;
        Object value;
        // The change is reapplied to the latest state until compareAndSet succeeds, so an update
        // made by another writer in between is not lost.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, ((NamedItem) value).withRememberMe(rememberMe)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Boolean) o).booleanValue();
        return ((LoginRememberMeCollector) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
