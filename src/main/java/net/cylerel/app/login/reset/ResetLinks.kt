package net.cylerel.app.login.reset

import android.net.Uri
import net.cylerel.app.DeepLink

/**
 * A reset link as the backend sends it (by e-mail or SMS): the tenant's server, path
 * /reset-credentials, with the token, the tenant and what is reset (PASSWORD or PIN) as query
 * parameters. The server the link points at is the one the new password or PIN is set at. Null for
 * any other link.
 */
fun Uri.toResetLink(): DeepLink.ResetPinPassword? {
    if (path != "/reset-credentials" || scheme == null || authority == null) return null
    return DeepLink.ResetPinPassword(
        token = getQueryParameter("token") ?: return null,
        baseUrl = "$scheme://$authority",
        resetType = getQueryParameter("resetType") ?: return null,
        tenantId = getQueryParameter("tenantId") ?: return null,
    )
}
