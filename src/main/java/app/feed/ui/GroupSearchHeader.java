/*
 * Composable call wrapper for one group search result item. It stores the item's title, count,
 * state, query text, active and enabled flags, and its query-change, search, clear, close and
 * filter callbacks. When invoked with a Composer it forwards all of them unchanged to
 * GroupSearchResultItem.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

public final class GroupSearchHeader implements Function2 {

    public final String title;
    /**
     * Forwarded as the item's count argument, in second position right after the title.
     */
    public final int count;
    public final FeedEvent state;
    public final String query;
    /**
     * Active and enabled are passed as two separate booleans, in this order, after the query.
     */
    public final boolean active;
    public final boolean enabled;
    public final Function1 onQueryChange;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Function0 onClose;
    public final Function0 onFilter;
    /**
     * Forwarded in the last position before the Composer, matching the Modifier.Companion
     * parameter of GroupSearchResultItem.
     */
    public final Modifier.Companion colors;

    /**
     * The trailing int i2 is not stored, so the flags for the call come only from the fixed value
     * built in invoke.
     */
    public GroupSearchHeader(String str, int i, FeedEvent feedEvent, String str2, boolean z, boolean z2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier.Companion companion, int i2) {
        this.title = str;
        this.count = i;
        this.state = feedEvent;
        this.query = str2;
        this.active = z;
        this.enabled = z2;
        this.onQueryChange = function1;
        this.onSearch = function0;
        this.onClear = function02;
        this.onClose = function03;
        this.onFilter = function04;
        this.colors = companion;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed here, but the value plays no part in the call below.
        int i = ((Number) obj2).intValue();
        // Flags are always derived from the constant 1, so every invocation gives
        // GroupSearchResultItem the same flag value.
        int $changed = ComposeUtils.updateChangedFlags(1);
        String title = this.title;
        int count = this.count;
        FeedEvent state = this.state;
        String query = this.query;
        boolean active = this.active;
        boolean enabled = this.enabled;
        Function1 onQueryChange = this.onQueryChange;
        Function0 onSearch = this.onSearch;
        Function0 onClear = this.onClear;
        Function0 onClose = this.onClose;
        Function0 onFilter = this.onFilter;
        Modifier.Companion colors = this.colors;
        // Argument order must match the composable's parameter list exactly, because the callbacks
        // share types and would not fail to compile if they were swapped.
        GroupSearchScreens.GroupSearchResultItem(title, count, state, query, active, enabled, onQueryChange, onSearch, onClear, onClose, onFilter, colors, (Composer) obj, $changed);
        return UnitValue.INSTANCE;
    }
}
