package app.login;

import G0.Z1_2;

import app.common.BooleanStateAction;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j0_2;
import kotlin.jvm.functions.Function0;

public final class LoginDialogContent implements db.p_2 {

    public LoginDialogContent(j0_2<Boolean> visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(final Object obj, final Object i) {
        final i_2 composer = (i_2) obj;
        // The body is skipped through D() only when the low two bits of the flags equal 2 and h()
        // is also true. Otherwise the dialog is emitted.
        if ((((Number) i).intValue() & 3) == 2 && composer.h()) {
            composer.D();
        } else {
            composer.L(-1002477594);
            Object remembered = composer.w();
            // The action is built once and stored through p(). Later passes reuse that same
            // instance over visibleState.
            if (remembered == i_2.a_2.a) {
                remembered = new BooleanStateAction(visibleState, 1);
                composer.p(remembered);
            }
            final Function0 action = (Function0) remembered;
            composer.F();
            Z1_2.a(action, null, false, V0.c_2.c(3930540, new LoadTimelineContinuation(visibleState), composer), composer, 24582, 14);
        }
        return Qa.x_2.a;
    }

    public final j0_2<Boolean> visibleState;
}
