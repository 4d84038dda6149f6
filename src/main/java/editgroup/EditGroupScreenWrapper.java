/*
 * Composable lambda that replays a call to EditGroupScreenKt.EditGroupContent with all the values
 * stored at construction: the view state, the SavedGroup, two Function0 and one Function2, six
 * Function1 callbacks and a modifier. The stored changed and default flags are each forwarded
 * through M0.y_2.b, with the lowest bit of changed forced on. The change value it is invoked with
 * serves only as a type check.
 */
package editgroup;

import app.group.repository.SavedGroup;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditGroupScreenWrapper implements db.p_2 {

    public final EditGroupViewState uiState;

    public final SavedGroup navigator;

    public final Function0 onCancel;

    public final Function0 onConfirm;

    public final Function2 content;

    public final Function1 onNameChange;

    public final Function1 onDescriptionChange;

    public final Function1 onMemberAdd;

    public final Function1 onMemberRemove;

    public final Function1 onSave;

    public final Function1 onDelete;

    public final Modifier modifier;

    /**
     * Flags of the original call; bit 0 is set before they are forwarded.
     */
    public final int changed;

    /**
     * Passed to M0.y_2.b without any change of its own.
     */
    public final int defaultFlags;

    public EditGroupScreenWrapper(EditGroupViewState uiState, SavedGroup navigator, Function0 onCancel, Function0 onConfirm, Function2 content, Function1 onNameChange, Function1 onDescriptionChange, Function1 onMemberAdd, Function1 onMemberRemove, Function1 onSave, Function1 onDelete, Modifier modifier, int changed, int defaultFlags) {
        this.uiState = uiState;
        this.navigator = navigator;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.content = content;
        this.onNameChange = onNameChange;
        this.onDescriptionChange = onDescriptionChange;
        this.onMemberAdd = onMemberAdd;
        this.onMemberRemove = onMemberRemove;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR with 1 sets bit 0, so changed 6 becomes 7, while 7 stays 7.
        final int updatedChanged = M0.y_2.b(this.changed | 1);
        final int updatedDefaults = M0.y_2.b(this.defaultFlags);
        EditGroupScreenKt.EditGroupContent(
                uiState, navigator, onCancel,
                onConfirm, content, onNameChange,
                onDescriptionChange, onMemberAdd, onMemberRemove, onSave, onDelete, modifier,
                composer, updatedChanged, updatedDefaults);
        return Qa.x_2.a;
    }
}
