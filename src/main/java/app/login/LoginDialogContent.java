/*
 * Composable content that gives Z1_2.a one remembered BooleanStateAction over visibleState, plus a
 * nested body wrapping a LoadTimelineContinuation.
 */
package app.login;

import G0.Z1_2;

import app.common.BooleanStateAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class LoginDialogContent implements db.p_2 {

    public LoginDialogContent(MutableState<Boolean> visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(final Object obj, final Object i) {
        final Composer composer = (Composer) obj;
        // Skips when the low two bits of i equal 2 and the composer permits it, keeping the
        // earlier output.
        if ((((Number) i).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1002477594);
            Object remembered = composer.rememberedValue();
            // The action is created only on first composition and then reused, so Z1_2.a receives
            // the same Function0 object on every recomposition.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new BooleanStateAction(visibleState, 1);
                composer.updateRememberedValue(remembered);
            }
            final Function0 action = (Function0) remembered;
            composer.endReplaceGroup();
            Z1_2.a(action, null, false, V0.c_2.c(3930540, new LoadTimelineContinuation(visibleState), composer), composer, 24582, 14);
        }
        return Qa.x_2.a;
    }

    public final MutableState<Boolean> visibleState;
}
