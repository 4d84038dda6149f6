package backhandler

/**
 * An old fragment screen that handles back itself, as the admin user and sensor fragments name it
 * (their first-commit import is `navigation.BackPressHandler`, whose member there is
 * `onBackPressed`): true when it did (see navigation.backPressOf).
 */
interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
