package vj;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

/**
 * R8-renamed name (stubs/NAMES.md): Koin GetViewModelKt; a = resolveViewModel(class, store, key,
 * extras, scope, parameters) with the qualifier R8 dropped (always null in the code).
 */
public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel a(KClass vmClass, ViewModelStore store, String key, CreationExtras extras, Scope scope,
            Function0 parameters) {
        return GetViewModelKt.resolveViewModel(vmClass, store, key, extras, null, scope, parameters);
    }
}
