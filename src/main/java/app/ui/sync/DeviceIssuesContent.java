/*
 * A recomposition callback that re-renders DeviceIssueListKt.DeviceIssueRoute with the captured
 * back, select and done callbacks, the companion modifier and the view model.
 */
package app.ui.sync;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import M0.y_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceIssuesContent implements Function2 {
    public final Function0 $onBack;
    public final Function1 $onSelect;
    public final Function0 $onDone;
    public final Modifier.Companion $modifier;
    public final DeviceIssueViewModel $viewModel;

    public DeviceIssuesContent(Function0 function0, Function1 function1, Function0 onDone, Modifier.Companion companion, DeviceIssueViewModel deviceIssueViewModel, int i) {
        this.$onBack = function0;
        this.$onSelect = function1;
        this.$onDone = onDone;
        this.$modifier = companion;
        this.$viewModel = deviceIssueViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Both arguments are cast; the Integer second argument is only null-checked by getClass on
        // the next line and not read further.
        Composer p = (Composer) p0;
        ((Integer) p1).getClass();
        // Flags are fixed at 1 passed through y_2.b rather than taken from a stored value, so each
        // re-run uses the same flags.
        int updatedChanged = y_2.b(1);
        Function0 function0 = this.$onBack;
        Function1 function1 = this.$onSelect;
        Function0 onDone = this.$onDone;
        Modifier.Companion companion = this.$modifier;
        DeviceIssueViewModel deviceIssueViewModel = this.$viewModel;
        DeviceIssueListKt.DeviceIssueRoute(function0, function1, onDone, companion, deviceIssueViewModel, p, updatedChanged);
        return Unit.INSTANCE;
    }
}
