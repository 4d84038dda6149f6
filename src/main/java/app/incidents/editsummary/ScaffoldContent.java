/*
 * Builds the top bar of the edit-summary screen by calling W_2.c with four inputs: the title
 * holder, a navigation slot from ExitDialogContent, a second slot from SaveBarContent, and a color
 * taken from the current Colors. Both slots are wrapped through V0.c_2.c, each with its own key.
 */
package app.incidents.editsummary;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.Colors;

public final class ScaffoldContent implements db.p_2 {
    public final MediaFormState state;
    public final Function0<Unit> onBack;
    public final MutableState<Boolean> showDialog;
    public final Function0<Unit> onSave;

    public ScaffoldContent(MediaFormState mediaFormState, Function0<Unit> onBack, MutableState<Boolean> showDialog, Function0<Unit> onSave) {
        this.state = mediaFormState;
        this.onBack = onBack;
        this.showDialog = showDialog;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            V0.b_2 title = EditSummaryLambdas.textLambda;
            // The same form state instance feeds both slots, so the exit button and the save
            // content act on one form.
            V0.b_2 navigationIcon = V0.c_2.c(-136304621, new ExitDialogContent(this.state, this.onBack, this.showDialog), composer);
            W_2.c(title, null, navigationIcon, V0.c_2.c(-1533968758, new SaveBarContent(this.onSave, this.state), composer), v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1576326, 34);
        }
        return Qa.x_2.a;
    }
}
