/*
 * Passes the chosen tenant's name to onTenantChanged right away, then launches a coroutine in
 * scope that hides the sheet through ResetNavigationEffect. invoke returns without waiting for the
 * hide to finish.
 */
package app.login

import G0.Q2_2
import app.login2.Tenant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TenantSelectedHandler(
    private val onTenantChanged: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: Q2_2
) : (Tenant) -> Unit {
    override fun invoke(tenant: Tenant) {
        val tenantName = tenant.name
        onTenantChanged(tenantName)

        scope.launch {
            ResetNavigationEffect(sheetState)
        }
    }
}
