/*
 * Composable content that calls W_2.c with three slot lambdas: TopAppBarLambda over formState,
 * BackButtonContent over onBack, and TopAppBarContent over formState and onSelect. It also passes
 * a value derived from the current Colors.
 */
package app.forms.ui;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;
import androidx.compose.runtime.Composer;
import app.monitor.edit.TopAppBarContent;
import app.monitor.edit.TopAppBarLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;
import kotlin.Unit;
import androidx.compose.material.Colors;

public final class TaskScaffoldContent implements Function2 {
    public final TorlaViaViewState formState;
    public final Function0<Unit> onBack;
    public final Function1<Long, Unit> onSelect;

    public TaskScaffoldContent(TorlaViaViewState torlaViaViewState, Function0<Unit> function0, Function1<? super Long, Unit> function1) {
        this.formState = torlaViaViewState;
        this.onBack = function0;
        this.onSelect = (Function1<Long, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This uses the same skip rule as BackButtonContent: when the changed bits report no
        // change and the composer is skipping, W_2.c is not called.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each slot is wrapped by V0.c_2.c with a fixed integer key and the composer; the
            // Colors are read with composer.consume on w0_2.a_5 and passed through v0_2.i.
            W_2.c(V0.c_2.c(-1994848245, new TopAppBarLambda(this.formState, 1), composer), null, V0.c_2.c(2130500109, new BackButtonContent(this.onBack), composer), V0.c_2.c(-1786583370, new TopAppBarContent(1, this.formState, this.onSelect), composer), v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1576326, 34);
        }
        return Unit.INSTANCE;
    }
}
