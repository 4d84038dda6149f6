/*
 * A recomposition callback that re-renders DeviceIssueListKt.DeviceIssueScreen with the state,
 * callbacks and modifier captured at construction. The Composer comes in as the first argument;
 * the second, an Integer, is only null-checked by getClass and otherwise unused.
 */
package app.ui.sync;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import M0.y_2;
import deviceinfo.DeviceIssueState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceIssueScreenStateContent implements Function2 {
    public final DeviceIssueState $state;
    public final Function0 $onBack;
    public final Function0 $onDone;
    public final Function1 $onContinue;
    public final Modifier $modifier;
    public final int $$changed;

    public DeviceIssueScreenStateContent(DeviceIssueState deviceIssueState, Function0 function0, Function0 onDone, Function1 function1, Modifier modifier, int i) {
        this.$state = deviceIssueState;
        this.$onBack = function0;
        this.$onDone = onDone;
        this.$onContinue = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        ((Integer) p1).getClass();
        // Sets the lowest bit of the stored change flags before passing them through y_2.b; for
        // example a stored 6 becomes 7.
        int updatedChanged = y_2.b(this.$$changed | 1);
        DeviceIssueState deviceIssueState = this.$state;
        Function0 function0 = this.$onBack;
        Function0 onDone = this.$onDone;
        Function1 function1 = this.$onContinue;
        Modifier modifier = this.$modifier;
        // Argument order must match DeviceIssueScreen: state, back, done, continue, modifier,
        // composer, flags.
        DeviceIssueListKt.DeviceIssueScreen(deviceIssueState, function0, onDone, function1, modifier, p, updatedChanged);
        return Unit.INSTANCE;
    }
}
