package app.settings;

import G0.J6_2;
import G0.S6_2;
import G0.T6_2;
import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import J1.S_2;

import androidx.compose.runtime.i_2;

import app.taskdetail.FormBySensorViewState;
import kotlin.jvm.functions.Function0;

/**
 * content must be a db.a_2 when switchingField is 0 or 1 and a FormBySensorViewState for any other
 * value; a mismatch throws ClassCastException.
 */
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
                i_2 composer = (i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
                    composer.D();
                } else {
                    // Nests a SettingsBarLambda with the same selector, so case 0 here pairs with
                    // case 0 there.
                    W_2.c(ComposableSingletons.titleContent, null, V0.c_2.c(1626140817, new SettingsBarLambda(0, (Function0) this.content), composer), null, ((v0_2) composer.j(w0_2.a_5)).i(), 0L, 0, composer, 1573254, 42);
                }
                break;
            case 1:
                i_2 composer2 = (i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.h()) {
                    composer2.D();
                } else {
                    W_2.c(app.settings.ComposableSingletons.titleContent, null, V0.c_2.c(360307109, new SettingsBarLambda(1, (Function0) this.content), composer2), null, ((v0_2) composer2.j(w0_2.a_5)).i(), 0L, 0, composer2, 1573254, 42);
                }
                break;
            default:
                i_2 composer3 = (i_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.h()) {
                    composer3.D();
                } else {
                    // Only formTitle is read from the state; the text style comes from the
                    // composer's T6_2.b value.
                    String title = ((FormBySensorViewState) this.content).formTitle;
                    S_2 style = ((S6_2) composer3.j(T6_2.b)).f;
                    J6_2.b(title, null, ((v0_2) composer3.j(w0_2.a_5)).f(), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, style, composer3, 0, 3120, 55290);
                }
                break;
        }
        return Qa.x_2.a;
    }
}
