/*
 * Compose calls this content function to draw the incident screen, passing along the same
 * arguments, callbacks, modifier and view model each time. kind picks the current IxdaRoScreen or
 * the legacy one, and viewModel is cast to the matching view model type.
 */
package app.incidents.ui;

import net.cylerel.app.core.navigation.NavigationArgs;

import androidx.compose.runtime.Composer;

import composeutils.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IxdaRoComposable implements Function2 {
    public final int kind;
    public final NavigationArgs.IxdaRoArgs args;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 simpleCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function3 tripleCallback;
    public final Function1 fifthCallback;
    public final Function2 pairCallback;
    public final androidx.compose.ui.Modifier.Companion modifier;
    /**
     * Declared with a shared supertype so one field can hold either view model; the branch chosen
     * by kind casts it to the right one.
     */
    public final androidx.lifecycle.O_2 viewModel;

    /**
     * The int i argument is not stored; only kind affects behaviour.
     */
    public IxdaRoComposable(NavigationArgs.IxdaRoArgs ixdaRoArgs, Function1 function1, Function1 function12,
            Function0 function0, Function1 function13, Function1 function14, Function3 function3, Function1 function15,
            Function2 function2, androidx.compose.ui.Modifier.Companion modifier, androidx.lifecycle.O_2 viewModel, int i, int kind) {
        this.kind = kind;
        this.args = ixdaRoArgs;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.simpleCallback = function0;
        this.thirdCallback = function13;
        this.fourthCallback = function14;
        this.tripleCallback = function3;
        this.fifthCallback = function15;
        this.pairCallback = function2;
        this.modifier = modifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The changed flags passed to the screen come from updateChangedFlags(1), not from
                // the second invoke argument.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                IxdaRoScreenKt.IxdaRoScreen(this.args, this.firstCallback, this.secondCallback, this.simpleCallback, this.thirdCallback, this.fourthCallback, this.tripleCallback, this.fifthCallback, this.pairCallback, this.modifier, (IxdaRoViewModel) this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(1);
                // Same call as kind 0, but sent to the legacy screen and legacy view model; a view
                // model of the wrong type throws ClassCastException.
                legacy.IxdaRoScreenKt.IxdaRoScreen(this.args, this.firstCallback, this.secondCallback, this.simpleCallback, this.thirdCallback, this.fourthCallback, this.tripleCallback, this.fifthCallback, this.pairCallback, this.modifier, (legacy.IxdaRoViewModel) this.viewModel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
