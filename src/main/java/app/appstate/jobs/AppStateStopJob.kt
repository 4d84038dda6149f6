/*
 * When invoked, it logs out through the controller's auth repository.
 */
package app.appstate.jobs

import net.cylerel.app.core.features.appstate.AppStateController

class AppStateStopJob(private val controller: AppStateController) {
    suspend operator fun invoke() {
        controller.authRepository.logout()
    }
}
