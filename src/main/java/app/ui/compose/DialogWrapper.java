/*
 * Stores one set of SearchBarKt.SearchBar arguments and replays them each time it is invoked with
 * a Composer.
 */
package app.ui.compose;
import kotlin.jvm.functions.Function1;

public final class DialogWrapper implements db.p_2 {
    public final String label;
    public final String hint;
    public final Function1 onChange;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    /**
     * The constructor takes flags, modifier, onChange, label, hint, while SearchBar takes changed
     * and composer first, then modifier, onChange, label, hint. Swapping the two String arguments
     * here would still compile but exchange label and hint.
     */
    public DialogWrapper(int flags, androidx.compose.ui.Modifier modifier, Function1 onChange, String label, String hint) {
        this.label = label;
        this.hint = hint;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int updatedChanged = M0.y_2.b(this.flags | 1);
        Function1 onChange = this.onChange;
        SearchBarKt.SearchBar(updatedChanged, composer, this.modifier, onChange, this.label, this.hint);
        return Qa.x_2.a;
    }
}
