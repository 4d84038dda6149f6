package app.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * Decompiler-made name (stubs/NAMES.md): R8's outline of the first step of koinViewModel() as
 * lowered code calls it: ends the caller's open group ({@code T(isNode)}: false ends a replaceable
 * group), opens the replaceable group {@code key} and reads {@code LocalViewModelStoreOwner.current}
 * (null when none is provided). The caller ends the new group.
 */
public final class ViewModelOwnerResolver {
    private ViewModelOwnerResolver() {
    }

    public static ViewModelStoreOwner resolve(Composer composer, boolean isNode, int key, Composer current) {
        androidx.compose.runtime.ComposerRenamed.T(composer, isNode);
        composer.startReplaceableGroup(key);
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(current, 0);
    }
}
