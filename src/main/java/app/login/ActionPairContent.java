/*
 * Keeps two callbacks so a composition can call LoginComposablesKt.showForgotOptions again with
 * them.
 */
package app.login;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ActionPairContent implements db.p_2 {

    public ActionPairContent(Function0 onForgot, Function0 onTenantSelect, int i) {
        leading = onForgot;
        trailing = onTenantSelect;
    }

    @Override
    public Object invoke(final Object obj, final Object i) {
        // Flags come from M0.y_2.b(1) on every call, not from the second argument.
        final int updatedFlags = M0.y_2.b(1);
        LoginComposablesKt.showForgotOptions(leading, trailing, (Composer) obj, updatedFlags);
        return Qa.x_2.a;
    }

    public final Function0 leading;

    public final Function0 trailing;

}
