/*
 * Composable content that wraps the onBack callback in a remembered click handler and passes it,
 * with FormPageComposables.mediaIcon, to Z1_2.a. TaskScaffoldContent constructs one from its own
 * onBack and uses it as its second slot lambda.
 */
package app.forms.ui;

import androidx.compose.runtime.Composer;
import G0.Z1_2;
import app.sensor.search.ClickLambda;
import kotlin.jvm.functions.Function0;
import db.Function2;
import kotlin.Unit;

public final class BackButtonContent implements Function2 {
    public final Function0<Unit> onBack;

    public BackButtonContent(Function0<Unit> function0) {
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // whole group is skipped and the earlier output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group around the remember step keeps its slot position stable, so
            // startReplaceGroup and endReplaceGroup must stay paired on every path.
            composer.startReplaceGroup(796540740);
            Function0<Unit> function0 = this.onBack;
            boolean changedInstance = composer.changed(function0);
            Object rememberedValue = composer.rememberedValue();
            // Reuse the remembered click handler unless the callback changed.
            if (changedInstance || rememberedValue == Composer.Companion.a) {
                rememberedValue = new ClickLambda(2, function0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            Z1_2.a(onClick, null, false, FormPageComposables.mediaIcon, composer, 24576, 14);
        }
        return Unit.INSTANCE;
    }
}
