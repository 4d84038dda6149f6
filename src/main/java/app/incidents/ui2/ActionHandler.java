/*
 * Runs one of three callbacks chosen by kind: invoking a stored Function0, reading the original
 * text of a translation held by a ComposeState, or resetting and refreshing an
 * IncidentFeedViewModel.
 */
package app.incidents.ui2;

import app.core.translation.TranslatedStringModel;
import app.feed3.IncidentFeedViewModel;
import app.form.ComposeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHandler implements Function0 {

    public final int kind;

    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pick the first two branches, and every other kind, including negative
        // values, treats target as an IncidentFeedViewModel.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                var collection = ((ComposeState) target).translations;
                var last = Ra.x_2.Q(collection);
                // When Ra.x_2.Q returns null, null is returned instead of attempting the cast and
                // field read.
                return last != null ? ((TranslatedStringModel) last).original : null;
            default:
                var viewModel = (IncidentFeedViewModel) target;
                viewModel.resetFilters();
                viewModel.resetSearch();
                // refresh is called only after both reset calls have run.
                viewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
