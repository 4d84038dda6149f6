package app.login

import com.google.common.collect.ImmutableList

/**
 * What the sign-in screen shows (LoginViewModel.uiState; R8 left it the name NamedItem).
 *
 * [loginType] 0 signs in with user name and password, 1 with a badge and its PIN. [tenants] is the
 * list the tenant sheet shows when the credentials belong to several tenants; [selectedTenant] is
 * the one picked there. [badgeFocus] asks the screen to move the focus to the PIN once a badge was
 * scanned (LoginViewModel.clearBadgeFocus ends it).
 */
data class NamedItem(
    @JvmField val isLoading: Boolean = false,
    @JvmField val badgeId: String? = null,
    @JvmField val selectedTenant: String? = null,
    @JvmField val loginType: Int = 0,
    @JvmField val badgeFocus: Boolean = false,
    @JvmField val error: LoginError? = null,
    @JvmField val tenants: ImmutableList<String>? = null,
    @JvmField val rememberMe: Boolean = false,
) {
    /** A badge was scanned (LoginNfcTagCollector): badge sign-in with it, focus to the PIN. */
    fun withScannedBadge(tagId: String): NamedItem =
        copy(badgeId = tagId, loginType = 1, badgeFocus = true, error = null, tenants = null)

    /** The remember-me setting changed (LoginRememberMeCollector). */
    fun withRememberMe(rememberMe: Boolean): NamedItem = copy(rememberMe = rememberMe)
}

/** A failed sign-in: what went wrong, as one of the exceptions the screen has a message for. */
data class LoginError(@JvmField val throwable: Throwable)
