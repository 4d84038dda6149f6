package vj;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.viewmodel.CreationExtrasExtKt;

/** R8-renamed name (stubs/NAMES.md): Koin CreationExtrasExtKt; a = defaultExtras(owner). */
public final class a_2 {
    private a_2() {
    }

    public static CreationExtras a(ViewModelStoreOwner owner) {
        return CreationExtrasExtKt.defaultExtras(owner);
    }
}
