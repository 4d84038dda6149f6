/*
 * A composable body that replays one call to TabContentKt.tabContent with the item, enabled flag,
 * count, click callbacks and modifier captured at construction, so the composer has a lambda it
 * can re-run to recompose that content.
 */
package app.tabroot;

import tabs.TabItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentBlockLambda implements db.Function2 {
    public final TabItem content;
    public final boolean enabled;
    public final int count;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final androidx.compose.ui.Modifier.Companion modifierBuilder;

    public ContentBlockLambda(final TabItem content, final boolean enabled, final int count, final Function1 onClick, final Function0 onLongClick, final androidx.compose.ui.Modifier.Companion modifierBuilder, final int flags) {
        this.content = content;
        this.enabled = enabled;
        this.count = count;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifierBuilder = modifierBuilder;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Integer)o2).intValue();
        // The caller's integer is read only to unbox it; tabContent always receives
        // changedFlags(1), so the replay does not depend on what the caller reports.
        final int changed = compose.ComposeUtils.changedFlags(1);
        TabContentKt.tabContent(this.content, this.enabled, this.count, this.onClick, this.onLongClick, this.modifierBuilder, composer, changed);
        return core.lazy.UnitValue.INSTANCE;
    }
}
