/*
 * Holds the items, two callbacks and a modifier for a SearchResultsList call, and makes that call
 * when invoked with a Composer, returning UnitValue.INSTANCE.
 */
package app.search.ui;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import db.Function2;
import app.compose.ComposeUtils;

public final class SearchContentLambda implements Function2 {
    public final com.google.common.collect.q_2 items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final androidx.compose.ui.Modifier modifier;

    public SearchContentLambda(com.google.common.collect.q_2 items, Function1 onSelect, Function1 onDismiss, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The mask comes from the constant 1 alone, so the Integer argument, which is checked only
        // for null and type, never affects it.
        int updatedFlags = ComposeUtils.updateChangedFlags(1);
        com.google.common.collect.q_2 items = this.items;
        Function1 onDismiss = this.onDismiss;
        androidx.compose.ui.Modifier modifier = this.modifier;
        SearchResultsListKt.SearchResultsList(items, this.onSelect, onDismiss, modifier, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
