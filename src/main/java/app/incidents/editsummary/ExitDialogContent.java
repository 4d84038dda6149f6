package app.incidents.editsummary;

import G0.Z1_2;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j0_2;

import incidentui.ExitDialogAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDialogContent implements db.p_2 {
    public final MediaFormState state;
    public final Function0<Unit> onExit;
    public final j0_2<Boolean> showDialog;

    public ExitDialogContent(MediaFormState state, Function0<Unit> onExit, j0_2<Boolean> showDialog) {
        this.state = state;
        this.onExit = onExit;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        i_2 composer = (i_2) param1;
        // Same skip test as the other content lambdas. The early return leaves the L/F group below
        // unopened.
        if ((((Number) param2).intValue() & 3) == 2 && composer.h()) {
            composer.D();
            return Qa.x_2.a;
        }
        // Must stay paired with composer.F() below, with no return in between.
        composer.L(561123416);
        MediaFormState mediaFormState = this.state;
        boolean changed$iv$iv = composer.y(mediaFormState) | composer.K(this.onExit);
        Function0<Unit> exitAction = this.onExit;
        Object empty = i_2.a_2.a;
        Object remembered = composer.w();
        // The action is rebuilt only when state or onExit changed, or when nothing is cached yet.
        // showDialog is not part of this check.
        if (changed$iv$iv || remembered == empty) {
            remembered = new ExitDialogAction(2, showDialog, exitAction, mediaFormState);
            composer.p(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.F();
        Z1_2.a(onClick, null, false, EditSummaryLambdas.iconLambda, composer, 24576, 14);
        return Qa.x_2.a;
    }
}
