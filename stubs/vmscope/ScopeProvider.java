// Renamed-name hand-on (not project code): R8's `ScopeProvider.current(composer)` is Koin
// Compose's `currentKoinScope()`.
package vmscope;

import androidx.compose.runtime.Composer;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static Scope current(Composer composer) {
        return KoinApplicationKt.currentKoinScope(composer, 0);
    }
}
