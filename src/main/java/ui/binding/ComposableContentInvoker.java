/*
 * Adapts a stored status model, click callback and modifier into a two-argument function that
 * composable code calls with a Composer and an int. Each call forwards the three stored values and
 * the composer to NorriVelStatusCard and returns UnitValue.INSTANCE.
 */
package ui.binding;

import app.jalrotec.NorriVelStatusModel;

import composeutil.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import db.Function2;

/**
 * Compose content lambda that renders NorriVelStatusCard with the task, click callback and
 * modifier captured at construction.
 */
public final class ComposableContentInvoker implements Function2 {

    public final NorriVelStatusModel norriVel;

    public final Function1 onTaskClicked;

    public final androidx.compose.ui.Modifier modifier;

    public ComposableContentInvoker(NorriVelStatusModel norriVel, Function1 onTaskClicked, androidx.compose.ui.Modifier modifier, int i) {
        this.norriVel = norriVel;
        this.onTaskClicked = onTaskClicked;
        this.modifier = modifier;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's int is unboxed and dropped; the change flags passed on are computed from
        // the constant 1, so the caller's flags never reach NorriVelStatusCard.
        int changed = ComposeUtils.changedFlags(1);
        NorriVelStatusModel norriVel = this.norriVel;
        Function1 onTaskClicked = this.onTaskClicked;
        androidx.compose.ui.Modifier modifier = this.modifier;
        NorriVelStatusCardKt.NorriVelStatusCard(norriVel, onTaskClicked, modifier, composer, changed);
        return UnitValue.INSTANCE;
    }

}
