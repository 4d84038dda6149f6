/*
 * Composable body that renders an icon button wired to a navigation callback. It remembers an
 * InvokeFunction wrapping the callback, uses it as the click handler, and uses
 * PrireNexComposables.lambda2 as the button content.
 */
package app.prirenex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.IconButtons;

public final class ActionButtonContent implements Function2 {
    public final Function0<Unit> $onNavigationClick;

    public ActionButtonContent(Function0<Unit> onNavigationClick) {
        this.$onNavigationClick = onNavigationClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Low two bits equal to 2 mean the arguments are unchanged, so a skipping composer skips
        // the whole body.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1570601413);
            boolean changed = composer.changed(this.$onNavigationClick);
            Function0<Unit> function0 = this.$onNavigationClick;
            Object remembered = composer.rememberedValue();
            // The click handler is recreated only when the callback changes.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new InvokeFunction(0, function0);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The remembered InvokeFunction keeps the button's click handler the same instance
            // across recompositions.
            IconButtons.iconButton((Function0) remembered, null, false, PrireNexComposables.lambda2, composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
