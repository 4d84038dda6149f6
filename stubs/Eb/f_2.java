package Eb;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * R8-renamed name (stubs/NAMES.md): {@code Eb.f_2.c} is the same outline of koinViewModel()'s first
 * step as app.viewmodel.ViewModelOwnerResolver.resolve (the store owner of the composition).
 */
public final class f_2 {
    private f_2() {
    }

    public static ViewModelStoreOwner c(Composer composer, boolean isNode, int key, Composer current) {
        return app.viewmodel.ViewModelOwnerResolver.resolve(composer, isNode, key, current);
    }
}
