package ij;

import androidx.compose.runtime.Composer;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

/** R8-renamed name (stubs/NAMES.md): Koin compose KoinApplicationKt; b = currentKoinScope() (changed dropped). */
public final class b_2 {
    private b_2() {
    }

    public static Scope b(Composer composer) {
        return KoinApplicationKt.currentKoinScope(composer, 0);
    }
}
