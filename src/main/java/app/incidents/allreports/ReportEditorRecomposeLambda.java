/*
 * Re-invokes AllIncidentReportsScreen.Content with exactly the arguments it was built with, for
 * the Compose runtime to call when that content recomposes. All nine constructor values sit in
 * final fields. Each recomposition therefore sees the same state, callbacks, lifecycle owner,
 * attach and detach hooks, and modifier.
 */
package app.incidents.allreports;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import composeutil.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;

public final class ReportEditorRecomposeLambda implements Function2 {
    public final AllIncidentReportsViewState state;
    public final Function0 onDismiss;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final LifecycleOwner lifecycleOwner;
    public final Function0 onAttach;
    public final Function0 onDetach;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * This is the changed mask from the first call; invoke ORs in 1 before handing it on.
     */
    public final int changedFlags;

    public ReportEditorRecomposeLambda(AllIncidentReportsViewState state, Function0 function0, Function1 function1, Function1 function12, LifecycleOwner lifecycleOwner, Function0 function01, Function0 function02, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.state = state;
        this.onDismiss = function0;
        this.onSave = function1;
        this.onCancel = function12;
        this.lifecycleOwner = lifecycleOwner;
        this.onAttach = function01;
        this.onDetach = function02;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // changedFlags | 1 sets the lowest bit, so a mask of 6 becomes 7, for example, and
        // updateChangedFlags then adapts that for the nested call.
        AllIncidentReportsScreen.Content(this.state, this.onDismiss, this.onSave, this.onCancel, this.lifecycleOwner, this.onAttach, this.onDetach, this.modifier, (Composer) $composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
