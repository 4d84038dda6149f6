/*
 * Compose lambda that calls UserSearchScreens.SearchBar with the query, limit, status, hint,
 * enabled and focused flags, callbacks and modifier captured at construction. When invoked it
 * ignores the incoming changed-flags int. It always passes updateChangedFlags(1), so only the
 * lowest flag bit is set before adjustment.
 */
package app.incidents.ui3;

import androidx.compose.runtime.Composer;

import app.user2.UserStatus;

import compose.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;

public final class PagedListComposable implements Function2 {
    public final boolean enabled;
    public final boolean focused;
    public final String hint;
    public final UserStatus status;
    public final String query;
    public final int limit;
    public final Function1 onQueryChange;
    public final Function0 onSearch;
    public final Function0 onBack;
    public final Function0 onClear;
    public final Function0 onFilter;
    public final androidx.compose.ui.Modifier.Companion element;

    /**
     * The constructor's order (query, limit, status, hint, enabled, focused, then the callbacks
     * and element) is the same order in which SearchBar receives them.
     */
    public PagedListComposable(String str, int i, UserStatus userStatus, String str2, boolean z, boolean z2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, androidx.compose.ui.Modifier.Companion element, int i2) {
        this.query = str;
        this.limit = i;
        this.status = userStatus;
        this.hint = str2;
        this.enabled = z;
        this.focused = z2;
        this.onQueryChange = function1;
        this.onSearch = function0;
        this.onBack = function02;
        this.onClear = function03;
        this.onFilter = function04;
        this.element = element;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        UserSearchScreens.SearchBar(this.query, this.limit, this.status, this.hint, this.enabled, this.focused, this.onQueryChange, this.onSearch, this.onBack, this.onClear, this.onFilter, this.element, composer, ComposeUtils.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
