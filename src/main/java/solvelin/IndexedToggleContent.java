/*
 * Draws two tabs, the first labelled with the show-more text and the second with the dismiss text,
 * and marks the tab matching the stored index as selected. For example, index 0 selects the first
 * tab, 1 selects the second, and any other value selects neither. Each tab's click action wraps
 * the same selection callback and is remembered in its own replace group. Both tabs take the
 * current content colour at half alpha.
 */
package solvelin;

import material.TabItems;
import material.ContentColorValue;
import material.ContentColorLocals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.di2.SelectAction;
import app.incidents.close.NavigationAction;
import app.compose.internal.ComposableLambda;
import core.lazy.UnitValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedToggleContent implements db.Function2 {
    public final int index;
    public final Function1<Integer, Unit> onSelect;

    public IndexedToggleContent(int index, Function1<? super Integer, Unit> onSelect) {
        this.index = index;
        this.onSelect = (Function1<Integer, Unit>) onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skip when the composer reports nothing changed.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int index = this.index;
            boolean isFirst = index == 0;
            // Separate group keys give the two remembered actions separate slots; if they shared a
            // slot, the second tab would read the first tab's action.
            composer.startReplaceGroup(-933361433);
            Function1<Integer, Unit> onSelect = this.onSelect;
            boolean changedSelect = composer.changed(onSelect);
            Object rememberedFirst = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilds the action only when onSelect differs from the last composition or when the
            // slot is still empty on first composition; otherwise the cached wrapper is reused, so
            // the tab does not see a new lambda on every recomposition.
            if (changedSelect || rememberedFirst == empty) {
                rememberedFirst = new SelectAction(onSelect, 5);
                composer.updateRememberedValue(rememberedFirst);
            }
            Function0 onFirst = (Function0) rememberedFirst;
            composer.endReplaceGroup();
            ComposableLambda showMore = IncidentFeedComposables.showMoreText;
            ProvidableCompositionLocal contentColor = ContentColorLocals.LocalContentColor;
            // The colour argument is the content colour with its alpha scaled by 0.5, read fresh
            // from the composition local.
            TabItems.tab(isFirst, onFirst, null, false, showMore, null, 0L, graphics.ColorUtils.withAlpha(0.5F, ((ContentColorValue) composer.consume(contentColor)).contentColor()), composer, 24576, 236);
            boolean isSecond = index == 1;
            composer.startReplaceGroup(-933347609);
            // The changed check is made again because each replace group remembers its own value
            // independently.
            boolean changedSelect2 = composer.changed(onSelect);
            Object rememberedSecond = composer.rememberedValue();
            if (changedSelect2 || rememberedSecond == empty) {
                rememberedSecond = new NavigationAction(onSelect, 5);
                composer.updateRememberedValue(rememberedSecond);
            }
            Function0 onSecond = (Function0) rememberedSecond;
            composer.endReplaceGroup();
            // The second tab uses the same half-alpha content colour; it is consumed again instead
            // of reused, so both reads come from the same composition local.
            TabItems.tab(isSecond, onSecond, null, false, IncidentFeedComposables.dismissText, null, 0L, graphics.ColorUtils.withAlpha(0.5F, ((ContentColorValue) composer.consume(contentColor)).contentColor()), composer, 24576, 236);
        }
        return UnitValue.INSTANCE;
    }
}
