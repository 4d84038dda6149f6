/*
 * Composable body that renders one of two screens from captured navigation arguments, callbacks,
 * modifier and view model. Kind 0 renders the PrireNex screen, and any other kind renders the task
 * user timeline sheet. Each branch casts the shared args and viewModel fields to that screen's
 * types, so the captured values must match the kind.
 */
package app.prirenex;

import androidx.lifecycle.O_2;

import composeutil.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.navigation.NavigationArgs;

import tasktimeline.TaskUserTimelineSheet;
import tasktimeline.TaskUserTimelineViewModel;

public final class NavigationContentFunction implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final Function0 onBack;
    public final Function1 onNavigate;
    public final NavigationArgs args;
    public final O_2 viewModel;

    public NavigationContentFunction(NavigationArgs navigationArgs, Function0 onBack, Function1 onNavigate, androidx.compose.ui.Modifier.Companion modifier, O_2 viewModel, int flags, int kind) {
        this.kind = kind;
        this.args = navigationArgs;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kindValue = this.kind;
        if (kindValue == 0) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            // Flags come from a fixed value passed through updateChangedFlags rather than from
            // changedArg.
            int updatedFlags = ComposeUtils.updateChangedFlags(1);
            // For kind 0, the captured view model must be an AttachmentEntry and the args must be
            // PrireNexArgs.
            PrireNexScreen.screen((NavigationArgs.PrireNexArgs) this.args, this.onBack, this.onNavigate, this.modifier, (AttachmentEntry) this.viewModel, composer, updatedFlags);
        } else {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
            int updatedFlags2 = ComposeUtils.updateChangedFlags(49);
            // For the sheet, the view model must be a TaskUserTimelineViewModel and the args must
            // be TaskUserTimelineArgs.
            TaskUserTimelineSheet.sheet((NavigationArgs.TaskUserTimelineArgs) this.args, this.onBack, this.onNavigate, this.modifier, (TaskUserTimelineViewModel) this.viewModel, composer2, updatedFlags2);
        }
        return Unit.INSTANCE;
    }
}
