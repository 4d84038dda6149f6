/*
 * Opens the form page for a progress entry by pushing a FormPageDestination onto the navigator.
 */
package app.forms.ui

import app.torlavia.TorlaViaProgressDomainModel
import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.forms.formpage.FormPageDestination

class ProgressFormPageOpener(
    val navigator: Navigator
) : Function3<Long, Long, TorlaViaProgressDomainModel, Unit> {

    override fun invoke(
        monitorId: Long,
        periodId: Long,
        progress: TorlaViaProgressDomainModel
    ) {
        // The argument order is form id, monitor id, page id, then period id. The caller's ids are
        // interleaved with the entry's ids.
        val destination = FormPageDestination(
            progress.formId,
            monitorId,
            progress.formPageId,
            periodId,
        )
        navigator.push(destination)
    }
}
