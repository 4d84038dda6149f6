/*
 * Immutable snapshot of a reset request's inputs and progress, used by the screen.
 */
package app.login.forgotpin

data class ForgotPinPasswordViewState(
    val resetType: String,
    val badgeId: String?,
    val username: String?,
    val requesting: Boolean,
    val resetRequestSuccess: Boolean?,
)
