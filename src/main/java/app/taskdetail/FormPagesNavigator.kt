/*
 * Navigates to FormPagesDestination for a whole form. formId comes from the progress model,
 * proofSensorId from its sensor id, and monitorId and periodId from the caller; no page id is
 * passed.
 */
package app.taskdetail

import app.sensor.formprogress.FormBySensorProgressDomainModel
import navigation.Navigator
import net.cylerel.app.forms.formpages.FormPagesDestination

class FormPagesNavigator constructor(val navigator: Navigator) : Function3<Long, Long, FormBySensorProgressDomainModel, Unit> {
    override fun invoke(monitorId: Long, periodId: Long, formPage: FormBySensorProgressDomainModel) {
        navigator.navigate(
                FormPagesDestination(
                    formId = formPage.formId,
                    monitorId = monitorId,
                    periodId = periodId,
                    proofSensorId = formPage.sensor.id
                )
        )
    }
}
