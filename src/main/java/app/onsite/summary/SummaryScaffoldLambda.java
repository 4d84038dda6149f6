/*
 * Composable top-bar content for the on-site summary screen. Unless Compose lets it skip, it draws
 * a TopAppBar whose three slots are remembered composable lambdas built from the screen state, the
 * back callback, and the retry and select callbacks together. The bar's color is read from the
 * current LocalContentColor.
 */
package app.onsite.summary;

import androidx.compose.runtime.Composer;
import app.posts.reactions.ReactionsContentLambda;
import app.posts.reactions.ReactionTabContent;
import app.compose.internal.ComposableLambdas;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import material.ContentColorLocals;
import material.ContentColorValue;
import material.TaskDetailViewModel;
import kotlin.Unit;

public final class SummaryScaffoldLambda implements Function2 {
    public final OnSiteSummaryScreenState viewModel;

    public final Function0<Unit> onBack;

    public final Function0<Unit> onRetry;

    public final Function1<Long, Unit> onSelect;

    public SummaryScaffoldLambda(OnSiteSummaryScreenState viewModel, Function0<Unit> onBack, Function0<Unit> onRetry, Function1<? super Long, Unit> onSelect) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onRetry = onRetry;
        // The cast only narrows the generic type, so nothing is checked at run time.
        this.onSelect = (Function1<Long, Unit>) onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer reports skipping, the whole
        // group is skipped and the previous bar is kept instead of being rebuilt.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each slot lambda is remembered under a fixed key, so the same instance is reused
            // across recompositions at this call site. The content color is read at composition
            // time, and a change of LocalContentColor recolors the bar.
            TaskDetailViewModel.TopAppBar(ComposableLambdas.rememberComposableLambda(-1666826330, new ReactionsContentLambda(this.viewModel, 2), composer), null, ComposableLambdas.rememberComposableLambda(-1681586972, new ReactionTabContent(this.onBack, 2), composer), ComposableLambdas.rememberComposableLambda(-1526217509, new AddSensorViewModel(this.viewModel, this.onRetry, this.onSelect), composer), ((ContentColorValue) composer.consume(ContentColorLocals.LocalContentColor)).getColor(), 0L, 0, composer, 1576326, 34);
        }
        return UnitValue.INSTANCE;
    }
}
