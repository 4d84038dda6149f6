/*
 * Builds the create-group top app bar from three parts. The title is the shared text. The
 * navigation button is made by ToggleContent from the state, the back callback and the dialog
 * flag. The actions area is made by TopBarContent from the action callback and the state. The
 * bar's colour is the containerColor of the value provided through ContentColorLocals.local.
 */
package app.group.ui;

import androidx.compose.runtime.MutableState;

import app.compose.internal.ComposableLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import db.Function2;

import material.ContentColorLocals;
import material.ContentColorValue;
import material.TopAppBar;
import kotlin.Unit;

public final class ScaffoldContent implements Function2 {

    public final CreateGroupState state;

    public final Function0<Unit> onBack;

    public final MutableState<Boolean> dialogVisible;

    public final Function0<Unit> onAction;

    public ScaffoldContent(CreateGroupState state, Function0<Unit> onBack, MutableState<Boolean> dialogVisible, Function0<Unit> onAction) {
        this.state = state;
        this.onBack = onBack;
        this.dialogVisible = dialogVisible;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The bar is built only when this lambda is not skipped, and the title passed is the
            // same shared constant on every pass.
            TopAppBar.topAppBar(ComposeConstants.titleContent, null, ComposableLambdas.rememberComposableLambda(-1253736556, new ToggleContent(this.state, this.onBack, this.dialogVisible), composer), ComposableLambdas.rememberComposableLambda(-875852739, new TopBarContent(this.onAction, this.state), composer), ((ContentColorValue) composer.consume(ContentColorLocals.local)).containerColor(), 0L, 0, composer, 1576326, 34);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
