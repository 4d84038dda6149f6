/*
 * A composable body that redraws a tab badge from the two numbers, enabled flag and modifier
 * captured at construction. The composer arrives as the first argument and the stored flags drive
 * change tracking on each replay.
 */
package app.tabroot;

public final class ComposableLayoutLambda implements db.Function2 {
    public final int first;
    public final int second;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ComposableLayoutLambda(final int first, final int second, final boolean enabled, final androidx.compose.ui.Modifier modifier, final int flags) {
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Integer)o2).intValue();
        // The incoming integer is unboxed and ignored; the stored flags get their low bit set
        // first, so flags of 6 become 7 before changedFlags runs.
        final int changed = compose.ComposeUtils.changedFlags(this.flags | 0x1);
        TabContentKt.tabBadge(this.first, this.second, this.enabled, this.modifier, composer, changed);
        return core.lazy.UnitValue.INSTANCE;
    }
}
