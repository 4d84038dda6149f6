package app.password.ui

/** How a forced password/PIN reset went: saved, refused or failed, or not sent yet. */
sealed class ForceResetResult

object ForceResetSuccess : ForceResetResult()

object ForceResetFailure : ForceResetResult()

/** No reset sent yet (or its outcome already handled). */
object ForceResetPending : ForceResetResult()
