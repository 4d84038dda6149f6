/*
 * The same shape as the content block lambda, but it replays TabContentVariantKt.tabContent, so
 * the captured item, enabled flag, count, click handlers and modifier are drawn by the variant
 * renderer.
 */
package app.tabroot;

import tabs.TabItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fields are final and public and are set once in the constructor, so each instance always replays
 * the same arguments.
 */
public final class ContentWrapperLambda implements db.Function2 {
    public final TabItem content;
    public final boolean enabled;
    public final int count;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final androidx.compose.ui.Modifier.Companion modifierBuilder;

    public ContentWrapperLambda(final TabItem content, final boolean enabled, final int count, final Function1 onClick, final Function0 onLongClick, final androidx.compose.ui.Modifier.Companion modifierBuilder, final int flags) {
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
        // Change tracking ignores the incoming integer argument and uses changedFlags(1) on every
        // call, whatever the composer reports.
        final int changed = compose.ComposeUtils.changedFlags(1);
        TabContentVariantKt.tabContent(this.content, this.enabled, this.count, this.onClick, this.onLongClick, this.modifierBuilder, composer, changed);
        return core.lazy.UnitValue.INSTANCE;
    }
}
