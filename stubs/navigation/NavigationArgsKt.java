// Renamed-name hand-on (not project code): R8's facade `navigation.NavigationArgsKt` of the app's
// navigation args; `toParameters(args)` is the Koin parameters a screen resolves its view model
// with: the args alone (as app/navigation/NavigationArgsParameters builds them).
package navigation;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class NavigationArgsKt {
    private NavigationArgsKt() {}

    public static ParametersHolder toParameters(Object args) {
        return ParametersHolderKt.parametersOf(args);
    }
}
