/*
 * Composable lambda with two bodies chosen by kind. Kind 0 draws a ButtonComposables.button with
 * the submit button content; any other kind draws an IconButtonComposables.iconButton with
 * ForecastComposableSingletons.buttonContent. Both wrap the stored content callback in an
 * IndexedCallback that is remembered in the composition. Both skip their body when Compose reports
 * that nothing changed.
 */
package app.posts.createpost;

import androidx.compose.runtime.Composer;

import app.forecast.ui.ForecastComposableSingletons;
import app.tabroot.IndexedCallback;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

import material.ButtonComposables;
import material.IconButtonComposables;

public final class ContentComposable implements Function2 {

    public final int kind;

    public final Function0 content;

    public ContentComposable(int i, Function0 function0) {
        this.kind = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {

            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two bits of the change flags equal 2 and the
                // composer allows skipping. For example, flags 6 give 6 & 3 = 2, so a skipping
                // composer jumps to the group end, while flags 0 always run.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1076942286);
                    Function0 onClick = content;
                    boolean changed = composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only when content changed or nothing is remembered
                    // yet, so recompositions with the same content reuse one IndexedCallback
                    // instance.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new IndexedCallback(5, onClick);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    ButtonComposables.button(function0, null, false, null, null, null, null, ComposableSingletons.submitButtonComposable, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }

            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {

                    // Same remember pattern as the button branch, but under its own replace group
                    // key and with index 6 instead of 5.
                    composer2.startReplaceGroup(-105319467);
                    Function0 onClick = content;
                    boolean changed = composer2.changed(onClick);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new IndexedCallback(6, onClick);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 function02 = (Function0) remembered;
                    composer2.endReplaceGroup();
                    IconButtonComposables.iconButton(function02, null, false, ForecastComposableSingletons.buttonContent, composer2, 24576, 14);
                    return UnitValue.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }
    }
}
