/*
 * Restartable wrapper for the DalviRo screen composable. It stores every argument of
 * DalviRoComposables.screen plus two changed-flag words, and when invoked with a Composer it
 * replays the call with those values. Two flag words are kept because screen takes two flag
 * parameters.
 */
package app.incidents.categoryui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.oneshot.OneShot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DalviRoScreenContent implements Function2 {
    public final DalviRoState state;
    public final String title;
    public final Function1 onSelect;
    public final OneShot categories;
    public final OneShot parents;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onReorder;
    public final Function0 onBack;
    public final Function0 onDone;
    public final Function0 onRetry;
    public final Modifier modifier;
    /**
     * changed and changed1 hold the flag words captured at construction and are reused on every
     * invoke.
     */
    public final int changed;
    public final int changed1;

    public DalviRoScreenContent(DalviRoState state, String title, Function1 onSelect, OneShot categories, OneShot parents, Function1 onEdit, Function1 onDelete, Function1 onReorder, Function0 onBack, Function0 onDone, Function0 onRetry, Modifier modifier, int i, int i2) {
        this.state = state;
        this.title = title;
        this.onSelect = onSelect;
        this.categories = categories;
        this.parents = parents;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onReorder = onReorder;
        this.onBack = onBack;
        this.onDone = onDone;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing in 1 sets the lowest bit of the first word before conversion, so a stored 4 goes
        // in as 5; the second word goes in unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function0 onRetry = this.onRetry;
        Modifier modifier = this.modifier;
        // Arguments keep their constructor order, so any reordering here must match the screen
        // signature.
        DalviRoComposables.screen(this.state, this.title, this.onSelect, this.categories, this.parents, this.onEdit, this.onDelete, this.onReorder, this.onBack, this.onDone, onRetry, modifier, (Composer) obj, changed, changed2);
        return Unit.INSTANCE;
    }
}
