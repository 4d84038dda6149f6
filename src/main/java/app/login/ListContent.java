/*
 * Keeps the tenant items, their selection callback and a modifier so
 * LoginComposablesKt.TenantSelector can be composed again when invoked with a Composer.
 */
package app.login;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class ListContent implements db.p_2 {

    @Override
    public Object invoke(final Object obj, final Object i) {
        final int updatedFlags = M0.y_2.b(1);
        // Passed in the order items, onSelect, modifier, then the composer and the M0.y_2.b(1)
        // flags.
        LoginComposablesKt.TenantSelector(items, onSelect, modifier, (Composer) obj, updatedFlags);
        return Qa.x_2.a;
    }

    public ListContent(com.google.common.collect.q_2 onForgot, Function1 onTenantSelect, androidx.compose.ui.Modifier com, int i) {
        items = onForgot;
        onSelect = onTenantSelect;
        modifier = com;
    }

    public final com.google.common.collect.q_2 items;

    public final Function1 onSelect;

    public final androidx.compose.ui.Modifier modifier;
}
