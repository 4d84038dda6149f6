// Renamed-name hand-on (not project code): R8's `Extras.defaultExtras(owner)` is Koin's
// `defaultExtras(owner)`.
package vmresolve;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.viewmodel.CreationExtrasExtKt;

public final class Extras {
    private Extras() {
    }

    public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
        return CreationExtrasExtKt.defaultExtras(owner);
    }
}
