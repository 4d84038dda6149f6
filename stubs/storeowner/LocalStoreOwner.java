// Renamed-name hand-on (not project code): R8's `LocalStoreOwner.current(composer)` is
// `LocalViewModelStoreOwner.current`.
package storeowner;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class LocalStoreOwner {
    private LocalStoreOwner() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
