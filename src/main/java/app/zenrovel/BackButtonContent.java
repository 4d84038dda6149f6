/*
 * Fills a navigation-icon slot with an icon button that shows the shared close icon and calls
 * onBack when clicked.
 */
package app.zenrovel;

import androidx.compose.runtime.Composer;
import core.lazy.UnitValue;
import components.IconButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public final Function0<Unit> onBack;

    public BackButtonContent(Function0<Unit> function0) {
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping; for example a mask of 6 gives 6 & 3 = 2 and can skip, while 7
        // gives 3 and always redraws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1797069175);
            Function0<Unit> function0 = this.onBack;
            // The click wrapper is rebuilt only when onBack differs from the last composition or
            // nothing has been stored yet, so recompositions with the same callback reuse the same
            // RunAction.
            boolean changed = composer.changed(function0);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new RunAction(0, function0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            IconButton.IconButton(onClick, null, false, ComposableSingletons.navigationIconLambda, composer, 24576, 14);
        }
        return UnitValue.INSTANCE;
    }
}
