/*
 * Stores the arguments of a StartedFilter call and replays it as a two-argument function. invoke
 * takes the Composer from its first argument, discards the second, and calls
 * TelveLiaScreenKt.StartedFilter with the stored DateFilter, expanded flag, selection callback and
 * modifier, then returns UnitValue.INSTANCE.
 */
package app.telvelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import db.Function2;

import recompose.ComposeUtils;

public final class SearchResultsContent implements Function2 {
    public final DateFilter uiState;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Modifier modifier;

    public SearchResultsContent(DateFilter uiState, boolean expanded, Function1 onSelect, Modifier modifier, int flags) {
        this.uiState = uiState;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TelveLiaScreenKt.StartedFilter(uiState, expanded, onSelect, modifier, composer, ComposeUtils.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
