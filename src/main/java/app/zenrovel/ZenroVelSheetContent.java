/*
 * Keeps every argument of one ZenroVelContent call, including its changed mask, so the content can
 * be called again with a new composer. The integer passed to invoke is only checked for null.
 */
package app.zenrovel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import core.lazy.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ZenroVelContent with the captured arguments when this scope is recomposed.
 */
public final class ZenroVelSheetContent implements Function2 {
    public final CommentViewState state;
    public final TextFieldValue draft;
    public final Function1 onLocationCleared;
    public final Function0 onSubmit;
    public final Boolean enabled;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * The changed mask of the captured call; it is reused on replay so the callee gets the same
     * change information.
     */
    public final int changed;

    public ZenroVelSheetContent(CommentViewState commentViewState, TextFieldValue detailItem, Function1 function1, Function0 function0, Boolean bool, Function0 function02, Modifier modifier, int i10) {
        this.state = commentViewState;
        this.draft = detailItem;
        this.onLocationCleared = function1;
        this.onSubmit = function0;
        this.enabled = bool;
        this.onDismiss = function02;
        this.modifier = modifier;
        this.changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and dereferenced, so null throws before the
        // content is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit before the flags are updated; for example, a captured
        // mask of 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function02 = this.onDismiss;
        Modifier modifier = this.modifier;
        ZenroVelScreenKt.ZenroVelContent(this.state, this.draft, this.onLocationCleared, this.onSubmit, this.enabled, function02, modifier, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
