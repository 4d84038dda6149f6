/*
 * Recomposition callback holding all arguments of
 * ThemedTaskDetailContentKt.themedTaskDetailContent, including two int flag words captured at
 * construction. On invoke it re-calls that function with the given composer. It sends changedFlags
 * with its lowest bit set and defaultFlags unchanged, each through M0.y_2.b. The second invoke
 * argument is not read.
 */
package app.forms.ui;

import net.cylerel.app.core.Theme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThemedTaskDetailContent implements Function2 {
    public final Theme theme;
    public final TorlaViaViewState formState;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onRefresh;
    public final Function2 onComment;
    public final Function3 onAction;
    public final Function3 onCancel;
    public final Function1 onSave;
    public final Function2 content;
    public final Modifier modifier;
    /**
     * changedFlags is OR-ed with 1 at call time, so a stored 4 is sent as 5, and a value whose bit
     * 0 is already set stays the same.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Callbacks bind by position: the three Function0 after onSelect become onEdit, onDelete and
     * onRefresh, and the two Function3 become onAction then onCancel, so reordering them at a call
     * site compiles but swaps handlers.
     */
    public ThemedTaskDetailContent(Theme theme, TorlaViaViewState torlaViaViewState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function2 function2, Function3 actionHandler, Function3 cancelHandler, Function1 function12, Function2 function22, Modifier modifier, int i, int i2) {
        this.theme = theme;
        this.formState = torlaViaViewState;
        this.onBack = function0;
        this.onSelect = function1;
        this.onEdit = function02;
        this.onDelete = function03;
        this.onRefresh = function04;
        this.onComment = function2;
        this.onAction = actionHandler;
        this.onCancel = cancelHandler;
        this.onSave = function12;
        this.content = function22;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ThemedTaskDetailContentKt.themedTaskDetailContent(this.theme, this.formState, this.onBack, this.onSelect, this.onEdit, this.onDelete, this.onRefresh, this.onComment, this.onAction, this.onCancel, this.onSave, this.content, this.modifier, composer, M0.y_2.b(this.changedFlags | 1), M0.y_2.b(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
