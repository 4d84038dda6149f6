/*
 * Composable body that draws a top app bar for one of two screens, chosen by kind. Kind 0 uses the
 * PrireNex title lambda and an ActionButtonContent built from the stored callback. Any other kind
 * uses the task user timeline title and a TaskUserTimelineContent that wraps the same callback,
 * with the account background.
 */
package app.prirenex;

import app.compose.internal.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.AppBars;
import material.ContentColorLocals;
import material.ContentColorValue;

import tasktimeline.TaskUserTimelineComposables;
import tasktimeline.TaskUserTimelineContent;

import theme.AccountComposables;

public final class ScreenContent implements Function2 {
    public final Function0 action;
    public final int kind;

    public ScreenContent(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0<Unit> function0 = this.action;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Low bits equal to 2 mean nothing changed, so a skipping composer jumps past the
                // whole bar.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // rememberComposableLambda stores the wrapper under a fixed key, so the
                    // composer keeps one lambda instance across recompositions. The color is read
                    // from LocalContentColor at this point in the tree.
                    AppBars.topAppBar(PrireNexComposables.lambda1, null, ComposableLambdas.rememberComposableLambda(1819114218, new ActionButtonContent(function0), composer), null, ((ContentColorValue) composer.consume(ContentColorLocals.LocalContentColor)).getValue(), 0L, 0, composer, 1573254, 42);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Here the wrapper goes in the fourth argument instead of the third. The color
                    // comes from AccountComposables.background rather than from the local content
                    // color.
                    AppBars.topAppBar(TaskUserTimelineComposables.lambda1, null, null, ComposableLambdas.rememberComposableLambda(2023034910, new TaskUserTimelineContent(function0), composer2), AccountComposables.background, 0L, 0, composer2, 1600518, 38);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
