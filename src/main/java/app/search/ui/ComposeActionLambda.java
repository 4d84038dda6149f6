/*
 * A two-argument function that draws one of two composables: caseIndex picks which one, and the
 * four stored arguments become its parameters. Case 0 reads them as items, a Function1, an onClick
 * Function1 and a Modifier for UpdatePriorityRef.Content. Every other index reads them as screen
 * arguments, a Function0, a Modifier.Companion and a view model for EditZenroVelScreen.
 */
package app.search.ui;

import app.incidents.editincidentcomment.EditZenroVelScreenKt;
import app.incidents.editincidentcomment.EditZenroVelViewModel;
import core.lazy.ItemClickHandler;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;
import app.compose.ComposeUtils;
import net.cylerel.app.core.navigation.NavigationArgs;

public final class ComposeActionLambda implements Function2 {
    public final int caseIndex;
    public final Object firstArg;
    public final ItemClickHandler secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * The type each stored argument must have depends on caseIndex; a mismatch shows only as a
     * ClassCastException when invoke runs.
     */
    public ComposeActionLambda(Object firstArg, ItemClickHandler secondArg, Object thirdArg, Object fourthArg, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // In both cases the Integer argument is only checked for null and type, and the changed
        // mask comes from the constant 1 rather than from it.
        switch (caseIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).getClass();
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                com.google.common.collect.q_2 items = (com.google.common.collect.q_2) this.firstArg;
                Function1 onClick = (Function1) this.thirdArg;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.fourthArg;
                UpdatePriorityRef.Content(items, (Function1) secondArg, onClick, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            // Any caseIndex other than 0 lands here, and secondArg must then implement Function0.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).getClass();
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                NavigationArgs.EditZenroVelArgs args = (NavigationArgs.EditZenroVelArgs) this.firstArg;
                androidx.compose.ui.Modifier.Companion modifier = (androidx.compose.ui.Modifier.Companion) this.thirdArg;
                EditZenroVelViewModel viewModel = (EditZenroVelViewModel) this.fourthArg;
                EditZenroVelScreenKt.EditZenroVelScreen(args, (Function0) secondArg, modifier, viewModel, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
