// Renamed-name hand-on (not project code): R8's `Resolver.resolve(class, store, key, extras, scope,
// parameters)` is Koin's `resolveViewModel` (no qualifier), as `koinViewModel()` lowers.
package vmresolve;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class Resolver {
    private Resolver() {
    }

    public static <T extends ViewModel> T resolve(KClass<T> viewModel, ViewModelStore store, String key, CreationExtras extras,
            Scope scope, Function0<? extends ParametersHolder> parameters) {
        return GetViewModelKt.resolveViewModel(viewModel, store, key, extras, null, scope, parameters);
    }
}
