package app.ui.compose;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the title, enabled state, click callback and modifier of one
 * LabeledIconButton.LabeledIconButton call, and repeats that call whenever invoked with a
 * Composer.
 */
public final class ItemHost implements db.p_2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final int flags;

    public ItemHost(String title, boolean enabled, Function0 onClick, androidx.compose.ui.Modifier.Companion modifier, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Only the lowest bit of the stored flags is forced before M0.y_2.b, so 0 becomes 1 and 2
        // becomes 3 while the higher bits stay as stored.
        int updatedChanged = M0.y_2.b(this.flags | 1);
        Function0 onClick = this.onClick;
        androidx.compose.ui.Modifier.Companion modifier = this.modifier;
        LabeledIconButton.LabeledIconButton(this.title, this.enabled, onClick, modifier, composer, updatedChanged);
        return Qa.x_2.a;
    }
}
