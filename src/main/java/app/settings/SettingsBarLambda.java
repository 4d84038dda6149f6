/*
 * Two-argument composable body with three variants chosen by switchingField. Variants 0 and 1
 * remember a click action built from content and pass it to Z1_2.a with backIconContent or
 * iconContent. Any other value passes titleContent and a ContentComposable wrapping content to
 * W_2.c, with colours from the composition. SettingsScaffoldLambda uses variants 0 and 1 as its
 * inner content.
 */
package app.settings;

import G0.W_2;
import G0.Z1_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.Composer;

import app.tabroot.ActionInvoker;

import app.posts.createpost.ContentComposable;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.Colors;

public final class SettingsBarLambda implements db.p_2 {
    public final int switchingField;
    public final Function0 content;

    public SettingsBarLambda(int i, Function0 content) {
        this.switchingField = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchingField) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer allows skipping,
                // nothing is emitted; for example, flags 6 gives 6 & 3 = 2 and skips, while flags
                // 1 composes.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1970653784);
                    Function0 onClick = this.content;
                    boolean changed = composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    // A new ActionInvoker is built only when content differs from last time or
                    // nothing is remembered yet, so recompositions with the same callback pass the
                    // same instance to Z1_2.a.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionInvoker(2, onClick);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    Z1_2.a((Function0) remembered, null, false, ComposableSingletons.backIconContent, composer, 24576, 14);
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(998491728);
                    Function0 onClick2 = this.content;
                    boolean changed2 = composer2.changed(onClick2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ActionInvoker(3, onClick2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceGroup();
                    Z1_2.a((Function0) remembered2, null, false, app.settings.ComposableSingletons.iconContent, composer2, 24576, 14);
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The third argument wraps content in a ContentComposable under a fixed key
                    // through V0.c_2.c; the colour is v0_2.i applied to the Colors read from
                    // w0_2.a_5.
                    W_2.c(app.settings.ComposableSingletons.titleContent, null, V0.c_2.c(1754659010, new ContentComposable(1, this.content), composer3), null, v0_2.i((Colors) composer3.consume(w0_2.a_5)), 0L, 0, composer3, 1573254, 42);
                }
                break;
        }
        return Qa.x_2.a;
    }
}
