/*
 * Composable lambda for the navigation icon. It wraps onBackClick in a remembered ActionInvoker
 * and passes it, with navigationIconContent, to Z1_2.a. The group is skipped when nothing changed
 * and recomposition allows skipping.
 */
package app.posts.detail;

import G0.Z1_2;

import androidx.compose.runtime.Composer;

import app.dispatch.ActionInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationIconContent implements Function2 {
    public final Function0<Unit> onBackClick;

    public NavigationIconContent(Function0<Unit> function0) {
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the changed-flags argument equal 2 when no input changed. Together
        // with getSkipping, this lets the whole group be skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The fixed group key keeps the remembered slot tied to this call site across
            // recompositions.
            composer.startReplaceGroup(-1252486395);
            Function0<Unit> function0 = this.onBackClick;
            boolean changed = composer.changed(function0);
            Object remembered = composer.rememberedValue();
            // Recreate the click action only when the callback changed.
            if (changed || remembered == Composer.Companion.a) {
                remembered = new ActionInvoker(3, function0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // The group must end before the icon is emitted, matching startReplaceGroup above.
            composer.endReplaceGroup();
            Z1_2.a(onClick, null, false, ContentDataSourceContract.navigationIconContent, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
