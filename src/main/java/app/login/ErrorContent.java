/*
 * Keeps an int code and a Throwable so LoginErrorText can be composed with them when invoked with
 * a Composer.
 */
package app.login;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ErrorContent implements Function2 {

    @Override
    public Object invoke(final Object obj, final Object i) {
        // Flags come from M0.y_2.b(1), independent of the second argument.
        final int updatedFlags = M0.y_2.b(1);
        LoginComposablesKt.LoginErrorText(code, error, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }

    public ErrorContent(int onForgot, int onTenantSelect, Throwable com) {
        code = onForgot;
        error = com;
    }

    public final Throwable error;

    public final int code;

}
