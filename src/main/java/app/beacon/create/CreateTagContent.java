/*
 * Captures every argument of one EditSensorScreenKt.EditSensorContent call, so that the call can
 * be made again later with the same theme, state, callbacks and modifier. The constructor only
 * stores values. invoke casts its first argument to a Composer and forwards the stored values in
 * their original order.
 */
package app.beacon.create;

import net.cylerel.app.core.Theme;

import core.lazy.UnitValue;

import recompose.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CreateTagContent implements db.Function2 {

    public final Theme theme;
    public final EditTagState state;
    public final Boolean enabled;
    public final Function0 onBack;
    public final Function1 onNameChange;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final Function1 onDelete;
    public final Function1 onTextChange;
    public final Function1 onSelect;
    public final Function1 onShow;
    public final Function1 onHide;
    public final Function0 onSubmit;
    public final Function0 onClear;
    public final Function1 onRetry;
    public final Function3 content;
    public final Function0 onReset;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Second changed-flags word; it is passed through updateChangedFlags before being forwarded as
     * the last argument of EditSensorContent.
     */
    public final int flags;

    public CreateTagContent(
            Theme theme,
            EditTagState state,
            Boolean enabled,
            Function0 onBack,
            Function1 onNameChange,
            Function1 onSave,
            Function1 onCancel,
            Function1 onDelete,
            Function1 onTextChange,
            Function1 onSelect,
            Function1 onShow,
            Function1 onHide,
            Function0 onSubmit,
            Function0 onClear,
            Function1 onRetry,
            Function3 content,
            Function0 onReset,
            androidx.compose.ui.Modifier modifier,
            int changed,
            int flags
    ) {
        this.theme = theme;
        this.state = state;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onNameChange = onNameChange;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onTextChange = onTextChange;
        this.onSelect = onSelect;
        this.onShow = onShow;
        this.onHide = onHide;
        this.onSubmit = onSubmit;
        this.onClear = onClear;
        this.onRetry = onRetry;
        this.content = content;
        this.onReset = onReset;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or a ClassCastException is thrown before
        // EditSensorContent runs.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int $force = (Integer) p2;
        // The first flags word handed on is updateChangedFlags(1) whatever p2 holds, while the
        // stored flags field supplies the second word.
        int it = ComposeUtils.updateChangedFlags(1);
        int it_0 = ComposeUtils.updateChangedFlags(flags);
        // Argument order must match EditSensorContent's parameter list exactly, because the
        // callback slots share the raw Function0 and Function1 types and a swap would still
        // compile.
        app.beacon.create.EditSensorScreenKt.EditSensorContent(theme, state, enabled, onBack, onNameChange, onSave, onCancel, onDelete, onTextChange, onSelect, onShow, onHide, onSubmit, onClear, onRetry, content, onReset, modifier, $composer, it, it_0);
        // Returns the shared Unit instance, so the object can serve as a lambda that returns Unit.
        return UnitValue.INSTANCE;
    }
}
