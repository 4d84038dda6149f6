package app.di3

import app.appstate.jobs.AuthState
import net.cylerel.app.core.features.appstate.AppStateController
import org.koin.core.scope.Scope

/**
 * Callbacks that reach their targets through the Koin scope they were made in. Kind 0 is the
 * token refresher's session-expired callback (di3/PostDefinitions): it marks the session expired
 * in the app state, which sends the user back to sign-in.
 */
class ScopedCallbacks(private val scope: Scope, private val kind: Int) : SessionExpiryAction {
    override fun invoke() {
        when (kind) {
            else -> scope.get<AppStateController>().dispatch(AuthState.SESSION_EXPIRED)
        }
    }
}
