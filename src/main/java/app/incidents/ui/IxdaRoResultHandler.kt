/*
 * Publishes an incident UUID as the incident create result and then navigates back.
 */
package app.incidents.ui

import app.navigation.AppNavigator
import app.tabroot.TabResultHandler
import net.cylerel.app.core.navigation.NavigationArgs

class IxdaRoResultHandler(
    private val resultHandler: TabResultHandler,
    private val navigator: AppNavigator
) : Function1<Any?, Unit> {
    /**
     * p1 must be a String. setResult runs before navigateBack, so the result is already stored
     * under INCIDENT_CREATE_RESULT when the screen is left.
     */
    override fun invoke(p1: Any?) {
        this.resultHandler.setResult(
            result = NavigationArgs.IxdaRoResult(incidentUuid = p1 as String),
            resultKey = "INCIDENT_CREATE_RESULT"
        )
        navigator.navigateBack()
    }
}
