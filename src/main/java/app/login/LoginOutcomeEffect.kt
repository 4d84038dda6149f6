/*
 * For a non-null loggedIn, logs "Logged in" and then calls onLoggedIn if take() returns true, else
 * onNotLoggedIn. A null loggedIn does nothing.
 */
package app.login

import app.oneshot.OneShot
import timber.log.Timber

private suspend inline fun LoginOutcomeEffect(
    loggedIn: OneShot<Boolean>?,
    crossinline onLoggedIn: () -> Unit,
    crossinline onNotLoggedIn: () -> Unit,
) {
    loggedIn?.let {
        Timber.d("Logged in")

        if (loggedIn.take() == true) {
            onLoggedIn()
        } else {
            onNotLoggedIn()
        }
    }
}
