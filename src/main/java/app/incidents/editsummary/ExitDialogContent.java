/*
 * Draws the top bar's navigation slot: it remembers a click action built from the dialog state,
 * the exit callback and the form state, then passes that action with EditSummaryLambdas.iconLambda
 * to Z1_2.a.
 */
package app.incidents.editsummary;

import G0.Z1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import incidentui.ExitDialogAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDialogContent implements db.p_2 {
    public final MediaFormState state;
    public final Function0<Unit> onExit;
    public final MutableState<Boolean> showDialog;

    public ExitDialogContent(MediaFormState state, Function0<Unit> onExit, MutableState<Boolean> showDialog) {
        this.state = state;
        this.onExit = onExit;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        // When the low two bits of the changed flags equal 2 and the composer reports it is
        // skipping, the group is skipped without rebuilding the action.
        if ((((Number) param2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Qa.x_2.a;
        }
        composer.startReplaceGroup(561123416);
        MediaFormState mediaFormState = this.state;
        // The action is rebuilt only when the form state instance or onExit changes, or when
        // nothing has been remembered yet.
        boolean changed$iv$iv = composer.changedInstance(mediaFormState) | composer.changed(this.onExit);
        Function0<Unit> exitAction = this.onExit;
        Object empty = Composer.Companion.getEmpty();
        Object remembered = composer.rememberedValue();
        if (changed$iv$iv || remembered == empty) {
            remembered = new ExitDialogAction(2, showDialog, exitAction, mediaFormState);
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.endReplaceGroup();
        Z1_2.a(onClick, null, false, EditSummaryLambdas.iconLambda, composer, 24576, 14);
        return Qa.x_2.a;
    }
}
