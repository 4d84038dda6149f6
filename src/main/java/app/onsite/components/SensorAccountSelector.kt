package app.onsite.components

import app.onsite.OnSiteSensorAccountDomainModel

/**
 * The on-site summary's pick of a sensor account (the summary remembers one per callback): a tapped
 * account goes to the view model, which filters the timeline and progress lists by it.
 */
class SensorAccountSelector(private val onUpdateSensorAccount: (OnSiteSensorAccountDomainModel) -> Unit) {
    fun select(account: OnSiteSensorAccountDomainModel) = onUpdateSensorAccount(account)
}
