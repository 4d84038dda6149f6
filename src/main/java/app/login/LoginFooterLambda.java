/*
 * Stateless composable body that passes the login_forgot_password string to J6_2.b. It is shared
 * through one static instance.
 */
package app.login;

import B0.w0_2;

import G0.J6_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.cylerel.app.R;

public final class LoginFooterLambda implements Function2 {
    public static final LoginFooterLambda instance;

    static {
        instance = new LoginFooterLambda();
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // If o2 & 3 is 2 (for example o2 = 2) and the composer can skip, nothing is redrawn.
        // Otherwise the string is looked up and J6_2.b is called with it.
        if ((((Number) o2).intValue() & 3) == 2 &&
                ((Composer) o).getSkipping())
            ((Composer) o).skipToGroupEnd();
        else
            J6_2.b(w0_2.k(R.string.login_forgot_password,
                    (Composer) o), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, (Composer) o, 0, 0, 131070);

        return Unit.INSTANCE;
    }
}
