/*
 * Captures every argument of a GroupContent call, including its changed and defaults flag words,
 * and replays that call against whatever composer it is invoked with. The form state, the group
 * details, the back and submit callbacks and each per-field handler pass through unchanged, in the
 * same order as the constructor takes them.
 */
package app.group.ui;

import app.groups.GroupDetails;

import compose.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLayoutInvoker implements Function2 {

    public final CreateGroupState state;

    public final GroupDetails details;

    public final Function0 onBack;

    public final Function1 onNameChange;

    public final Function1 onDescriptionChange;

    public final Function1 onTypeChange;

    public final Function2 onMemberToggle;

    public final Function1 onQueryChange;

    public final Function1 onRemove;

    public final Function0 onSubmit;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Changed flags of the captured call; invoke ORs 1 into this value before converting it.
     */
    public final int changed;

    /**
     * Defaults flags of the captured call, converted through updateChangedFlags with no bit added.
     */
    public final int defaults;

    public ContentLayoutInvoker(CreateGroupState state, GroupDetails details, Function0 onBack, Function1 onNameChange, Function1 onDescriptionChange, Function1 onTypeChange, Function2 onMemberToggle, Function1 onQueryChange, Function1 onRemove, Function0 onSubmit, Function1 onSelect, Function1 onDismiss, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.details = details;
        this.onBack = onBack;
        this.onNameChange = onNameChange;
        this.onDescriptionChange = onDescriptionChange;
        this.onTypeChange = onTypeChange;
        this.onMemberToggle = onMemberToggle;
        this.onQueryChange = onQueryChange;
        this.onRemove = onRemove;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Because 1 is ORed in before conversion, a changed value of 4 is forwarded as 5 and 5
        // stays 5. The second argument only has to be an Integer for the cast above to succeed.
        GroupScreenKt.GroupContent(this.state, this.details, this.onBack, this.onNameChange, this.onDescriptionChange, this.onTypeChange, this.onMemberToggle, this.onQueryChange, this.onRemove, this.onSubmit, this.onSelect, this.onDismiss, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), ComposeUtils.updateChangedFlags(this.defaults));
        return UnitValue.INSTANCE;
    }
}
