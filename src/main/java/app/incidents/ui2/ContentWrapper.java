/*
 * Adapts two composable calls to a Function2 of (Composer, Integer): kind 0 renders
 * IxdaRoAiComposables.ConfirmSheet with two Function0 callbacks, and any other kind renders
 * IncidentSearchScreensKt.dateFilterSection for a DateFilter with a Function1 callback.
 */
package app.incidents.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.incidents.screens.DateFilter;
import app.incidents.screens.IncidentSearchScreensKt;
import M0.y_2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ContentWrapper implements Function2 {

    public final int kind;

    public final Object target;

    public final Function callback;

    public final Modifier modifier;

    public ContentWrapper(Object target, Function callback, Modifier modifier, int param_composer, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value, Object counter) {
        int kind = this.kind;

        var composer = (Composer) value;
        ((Integer) counter).intValue();
        switch (kind) {
            case 0: {
                Function0 onCancel = (Function0) this.target;
                Function0 onDismiss = (Function0) this.callback;
                // Kind 0 requires the stored modifier to be Modifier.Companion, and any other
                // Modifier throws ClassCastException here; the default branch accepts any
                // Modifier.
                Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                IxdaRoAiComposables.ConfirmSheet(onCancel, onDismiss, modifier, composer, y_2.b(1));

                return Unit.INSTANCE;
            }
            default:
                // The callback is a Function1 here, unlike the two Function0 values of kind 0, so
                // the Function passed to the constructor must suit the chosen kind.
                Function1 onClear = (Function1) this.callback;
                IncidentSearchScreensKt.dateFilterSection((DateFilter) this.target, onClear, this.modifier, composer, y_2.b(1));
        }

        return Unit.INSTANCE;
    }
}
