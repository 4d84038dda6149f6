/*
 * Two-argument composable body whose content is cast by switchingField: it is a Function0 for 0
 * and 1 and a FormBySensorViewState for any other value, and a mismatch throws ClassCastException.
 * Variants 0 and 1 draw W_2.c with titleContent and a SettingsBarLambda of the same number as
 * inner content, while the default variant draws the form title with J6_2.b.
 */
package app.settings;

import G0.J6_2;
import G0.S6_2;
import G0.T6_2;
import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import J1.S_2;

import androidx.compose.runtime.Composer;

import app.taskdetail.FormBySensorViewState;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.Typography;
import androidx.compose.material.Colors;

public final class SettingsScaffoldLambda implements db.p_2 {
    public final int switchingField;
    public final Object content;

    public SettingsScaffoldLambda(Object obj, int i) {
        this.switchingField = i;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchingField) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variants 0 and 1 differ only in the fixed key given to V0.c_2.c and in the
                    // SettingsBarLambda number, which picks backIconContent or iconContent there.
                    W_2.c(ComposableSingletons.titleContent, null, V0.c_2.c(1626140817, new SettingsBarLambda(0, (Function0) this.content), composer), null, v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1573254, 42);
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    W_2.c(app.settings.ComposableSingletons.titleContent, null, V0.c_2.c(360307109, new SettingsBarLambda(1, (Function0) this.content), composer2), null, v0_2.i((Colors) composer2.consume(w0_2.a_5)), 0L, 0, composer2, 1573254, 42);
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The title is read from content on each composition that is not skipped; the
                    // style is the H6 entry of the Typography read from T6_2.b, and the colour
                    // comes from the Colors read from w0_2.a_5.
                    String title = ((FormBySensorViewState) this.content).formTitle;
                    S_2 style = ((Typography) composer3.consume(T6_2.b)).getH6();
                    J6_2.b(title, null, v0_2.f((Colors) composer3.consume(w0_2.a_5)), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, style, composer3, 0, 3120, 55290);
                }
                break;
        }
        return Qa.x_2.a;
    }
}
