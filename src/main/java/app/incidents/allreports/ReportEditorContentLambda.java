/*
 * One Function2 class serves two composable call sites, and variant picks between them. Variant 0
 * renders AllIncidentReportsScreen.Screen, and any other value renders EditPostScreen.Content.
 * Each constructor fixes variant and packs its own arguments into the shared fields, so args and
 * scope hold different types per variant and invoke casts them back. The Compose runtime calls
 * invoke with the composer to redo the stored call.
 */
package app.incidents.allreports;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import composeutil.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

import editpost.EditPostScreen;
import editpost.EditPostViewModel;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class ReportEditorContentLambda implements Function2 {
    /**
     * The lifecycle-owner constructor sets 0 and the edit-post constructor sets 1; the value
     * decides which casts in invoke succeed.
     */
    public final int variant;
    public final Function0 onDismiss;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final androidx.compose.ui.Modifier.Companion modifier;
    /**
     * Holds a LifecycleOwner for variant 0 and a NavigationArgs.EditPostArgs for variant 1.
     */
    public final Object args;
    /**
     * Holds a MediaViewerEffect for variant 0 and an EditPostViewModel for variant 1.
     */
    public final androidx.lifecycle.O_2 scope;

    public ReportEditorContentLambda(Function0 function0, Function1 function1, Function1 function12, androidx.compose.ui.Modifier.Companion modifier, LifecycleOwner args, MediaViewerEffect scope, int flags) {
        this.variant = 0;
        this.onDismiss = function0;
        this.onSave = function1;
        this.onCancel = function12;
        this.modifier = modifier;
        this.args = args;
        this.scope = scope;
    }

    public ReportEditorContentLambda(NavigationArgs.EditPostArgs args, Function0 function0, Function1 function1, Function1 function12, androidx.compose.ui.Modifier.Companion modifier, EditPostViewModel scope, int flags) {
        this.variant = 1;
        this.args = args;
        this.onDismiss = function0;
        this.onSave = function1;
        this.onCancel = function12;
        this.modifier = modifier;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        switch (variant) {
            case 0:
                // Passes updateChangedFlags(1), since this class stores no changed mask from the
                // first call.
                AllIncidentReportsScreen.Screen(this.onDismiss, this.onSave, this.onCancel, this.modifier, (LifecycleOwner) this.args, (MediaViewerEffect) this.scope, (Composer) $composer, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            // Covers variant 1, and also any value other than 0.
            default:
                EditPostScreen.Content((NavigationArgs.EditPostArgs) this.args, this.onDismiss, this.onSave, this.onCancel, this.modifier, (EditPostViewModel) this.scope, (Composer) $composer, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
