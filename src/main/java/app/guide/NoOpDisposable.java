/*
 * Disposable effect result for effects with nothing to release; dispose does nothing.
 */
package app.guide;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {

    @Override
    public final void dispose() {
    }
}
