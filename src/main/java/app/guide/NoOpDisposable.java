package app.guide;

import androidx.compose.runtime.J_2;

public final class NoOpDisposable implements J_2 {

    /**
     * Does nothing, so calling it once, twice or never has the same effect.
     */
    @Override
    public final void a() {
    }
}
