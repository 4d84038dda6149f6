/*
 * Navigation callback whose kind picks the move. 0 pushes the forgot-password destination onto the
 * navigator, and any other value pops the top screen.
 */
package app.login;

import net.cylerel.app.login.reset.ForgotPasswordDestination;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LoginNavigationAction implements Function0 {

    public LoginNavigationAction(final cafe.adriel.voyager.navigator.Navigator previous, final int kind) {
        this.kind = kind;
        this.navigator = previous;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A new destination, built with PASSWORD and null, is created on each call, so
                // every push adds a fresh instance.
                navigator.push(new ForgotPasswordDestination("PASSWORD", null));
                return Unit.INSTANCE;
            }
            default: {
                navigator.pop();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public final cafe.adriel.voyager.navigator.Navigator navigator;
}
