/*
 * Captures the arguments of IxdaRoAiComposables.CreateContent, including navigation args and an
 * IxdaRoViewModel, and repeats that call when invoked as a Function2 with a Composer.
 */
package app.incidents.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import M0.y_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class IxdaRoArgsContent implements Function2 {
    public final NavigationArgs.IxdaRoArgs args;
    public final Function1 onAction;
    public final Function2 onDone;
    public final Function4 onResult;
    public final Function0 content;
    public final Modifier.Companion modifier;
    public final IxdaRoViewModel viewModel;

    /**
     * The seven captured object values are forwarded in the same order in which they are received.
     */
    public IxdaRoArgsContent(NavigationArgs.IxdaRoArgs args, Function1 onAction, Function2 onDone, Function4 onResult, Function0 content, Modifier.Companion modifier, IxdaRoViewModel viewModel, int i) {
        this.args = args;
        this.onAction = onAction;
        this.onDone = onDone;
        this.onResult = onResult;
        this.content = content;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The flag value is computed from the constant 1 on every call.
        int b = y_2.b(1);
        NavigationArgs.IxdaRoArgs args2 = this.args;
        Function1 onAction2 = this.onAction;
        Function2 function2 = this.onDone;
        Function4 onResult2 = this.onResult;
        Function0 content2 = this.content;
        Modifier.Companion modifier2 = this.modifier;
        var viewModel = this.viewModel;
        // The view model is the one captured at construction, so every invocation renders against
        // the same IxdaRoViewModel object.
        IxdaRoAiComposables.CreateContent(args2, onAction2, function2, onResult2, content2, modifier2, viewModel, (Composer) value, b);
        return Unit.INSTANCE;
    }
}
