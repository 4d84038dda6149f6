/*
 * Calls one of two composables again with captured arguments. Kind 0 calls
 * SearchResultsContent.SearchResults, and any other kind calls UserListKt.UserSection. Each uses
 * the composer from the first argument, after the second argument is forced to be an Integer.
 */
package app.search.ui;

import app.permissions.UserListKt;
import compose.ComposeUtils;
import core.lazy.ItemClickHandler;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

public final class PairedComposeLambda implements Function2 {
    public final int kind;
    public final com.google.common.collect.q_2 items;
    public final Function1 onAction;
    /**
     * Declared as ItemClickHandler but cast inside invoke: to Function1 for kind 0 and to
     * Function0 otherwise. The stored object must implement whichever one its kind needs, or
     * invoke throws ClassCastException.
     */
    public final ItemClickHandler state;
    public final androidx.compose.ui.Modifier modifier;

    public PairedComposeLambda(com.google.common.collect.q_2 itemList, Function1 clickHandler, ItemClickHandler clickHandler2, androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = itemList;
        this.onAction = clickHandler;
        this.state = clickHandler2;
        this.modifier = modifier;
    }

    @Override // db.Function2
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                int defaultFlags = 1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                int flags = ComposeUtils.updateChangedFlags(defaultFlags);
                com.google.common.collect.q_2 itemList = this.items;
                Function1 clickHandler = this.onAction;
                Function1 function1 = (Function1) this.state;
                androidx.compose.ui.Modifier modifier = this.modifier;
                SearchResultsContent.SearchResults(itemList, clickHandler, function1, modifier, composer, flags);
                return UnitValue.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                // Uses the fixed constant 3073 rather than captured bits. Arguments follow
                // UserSection's own order, with flags and composer first.
                int flags2 = ComposeUtils.updateChangedFlags(3073);
                com.google.common.collect.q_2 itemList2 = this.items;
                Function0 function0 = (Function0) this.state;
                UserListKt.UserSection(flags2, composer2, this.modifier, itemList2, function0, this.onAction);
                return UnitValue.INSTANCE;
        }
    }
}
