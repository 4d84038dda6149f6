/*
 * Composable content callback that draws the selection content for one snap direction. invoke
 * takes the Composer as its first argument and ignores the second. It forwards the stored
 * direction, onSelect callback and modifier to IncidentSearchScreensKt.SelectionContent and
 * returns the unit value.
 */
package app.incidents.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import db.Function2;

import support.ComposeUtils;

public final class ContentLambda implements Function2 {
    public final SnapDirection direction;
    public final Function1 onSelect;
    public final Modifier modifier;

    public ContentLambda(SnapDirection direction, Function1 onSelect, Modifier modifier, int changed) {
        this.direction = direction;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask passed on comes from the constant 1 through
        // ComposeUtils.updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(1);
        Function1 onSelect = this.onSelect;
        Modifier modifier = this.modifier;
        IncidentSearchScreensKt.SelectionContent(direction, onSelect, modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
