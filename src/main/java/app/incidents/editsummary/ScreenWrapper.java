/*
 * Captures every argument of an EditIncidentSummaryContent call, along with its changed and
 * default flag words, and replays that call when invoked with a composer. Both flag words go
 * through M0.y_2.b before the call. The second invoke argument is cast to Integer, which throws if
 * it is not one, but its value is not used.
 */
package app.incidents.editsummary;

import app.text.DetailItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements db.p_2 {
    public final Function2 content;
    public final Boolean isSaving;
    public final DetailItem scaffoldState;
    public final int changedBits;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int defaultBits;
    public final MediaFormState viewModel;
    public final Function1 onDelete;
    public final Function1 onNavigateBack;
    public final Function1 onEdit;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onSave;

    public ScreenWrapper(DetailItem scaffoldState, Function1 onNavigateBack, MediaFormState viewModel, Function0 onSave, Boolean isSaving, Function1 onDelete, Function0 onConfirm, Function0 onCancel, Function1 onEdit, Function2 content, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.scaffoldState = scaffoldState;
        this.onNavigateBack = onNavigateBack;
        this.viewModel = viewModel;
        this.onSave = onSave;
        this.isSaving = isSaving;
        this.onDelete = onDelete;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onEdit = onEdit;
        this.content = content;
        this.modifier = modifier;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
        ((Integer) param2).intValue();
        // OR-ing 1 sets the lowest bit whatever was stored: a stored 4 becomes 5, while 5 stays 5.
        int changed = this.changedBits | 1;
        int changedParam = M0.y_2.b(changed);
        // The default word is converted exactly as captured, without the extra bit.
        int defaults = M0.y_2.b(this.defaultBits);
        EditIncidentSummaryScreenKt.EditIncidentSummaryContent(scaffoldState, onNavigateBack, viewModel, onSave, isSaving, onDelete, onConfirm, onCancel, onEdit, content, modifier, composer, changedParam, defaults);
        return Qa.x_2.a;
    }
}
