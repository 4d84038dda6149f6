package app.incidents.editsummary;

import app.text.DetailItem;

/**
 * Replays EditIncidentSummaryContent with captured arguments. The call passes them in constructor
 * order, so add new parameters in the same position in both places.
 */
public final class ScreenWrapper implements db.p_2 {
    public final db.p_2 content;
    public final Boolean isSaving;
    public final DetailItem scaffoldState;
    public final int changedBits;
    public final db.a_2 onConfirm;
    public final db.a_2 onCancel;
    public final int defaultBits;
    public final MediaFormState viewModel;
    public final db.l_2 onDelete;
    public final db.l_2 onNavigateBack;
    public final db.l_2 onEdit;
    public final androidx.compose.ui.Modifier modifier;
    public final db.a_2 onSave;

    public ScreenWrapper(DetailItem scaffoldState, db.l_2 onNavigateBack, MediaFormState viewModel, db.a_2 onSave, Boolean isSaving, db.l_2 onDelete, db.a_2 onConfirm, db.a_2 onCancel, db.l_2 onEdit, db.p_2 content, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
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
        // Bit 0 is always set on the stored changed bits before conversion. defaultBits is
        // converted without change.
        int changed = this.changedBits | 1;
        int changedParam = M0.y_2.b(changed);
        int defaults = M0.y_2.b(this.defaultBits);
        EditIncidentSummaryScreenKt.EditIncidentSummaryContent(scaffoldState, onNavigateBack, viewModel, onSave, isSaving, onDelete, onConfirm, onCancel, onEdit, content, modifier, composer, changedParam, defaults);
        return Qa.x_2.a;
    }
}
