/*
 * Stores the arguments of one GroupScreen call and replays that call each time it is invoked with
 * a composer. The screen is composed again with the same back callback, field handlers, modifier
 * and view model.
 */
package app.group.ui;

import compose.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

public final class ComposeInvoker implements Function2 {

    public final Function0 onBack;

    public final Function1 onNameChange;

    public final Function1 onDescriptionChange;

    public final Function1 onTypeChange;

    public final androidx.compose.ui.Modifier.Companion modifier;

    public final CreateGroupViewModel viewModel;

    public ComposeInvoker(Function0 onBack, Function1 onNameChange, Function1 onDescriptionChange, Function1 onTypeChange, androidx.compose.ui.Modifier.Companion modifier, CreateGroupViewModel viewModel, int changed) {
        this.onBack = onBack;
        this.onNameChange = onNameChange;
        this.onDescriptionChange = onDescriptionChange;
        this.onTypeChange = onTypeChange;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The second argument only has to be an Integer for the cast above to pass, and its value
        // is not used. The flags handed on come from updateChangedFlags(1) instead.
        GroupScreenKt.GroupScreen(this.onBack, this.onNameChange, this.onDescriptionChange, this.onTypeChange, this.modifier, this.viewModel, composer, ComposeUtils.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
