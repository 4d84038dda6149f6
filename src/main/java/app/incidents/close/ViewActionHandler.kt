/*
 * Runs one of five UI actions on an untyped target chosen by kind. Simple actions return Unit,
 * while the two that start view model work return an object instead.
 */
package app.incidents.close

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ViewActionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                (target as FocusManager).moveFocus(FocusDirection.Down)
                return Unit
            }
            1 -> {
                // The Boolean is only checked and is not used.
                p1 as Boolean
                (target as () -> Unit).invoke()
                return Unit
            }
            2 -> {
                val displayProgress = p1 as Float
                (target as MutableState<Float>).value = displayProgress
                return Unit
            }
            3 -> {
                val vm = target as UserGuideViewModel
                Timber.a.a("UserGuideViewModel loadUserGuide")
                // Loading runs in the view model's scope, so it lasts as long as the view model
                // and not as long as the returned object.
                vm.viewModelScope.launch {
                    vm.loadGuide()
                }
                return NoOpDisposable()
            }
            else -> {
                val vm = target as FormByNorriVelDetailsViewModel
                Timber.a.a("FormByNorriVelDetailsViewModel startTaskSync")
                // Cancelling first keeps at most one sync collection per view model; without it
                // the older job would keep running after its reference is overwritten.
                vm.syncJob?.cancel(null)
                val formId = vm.formState.value.monitorId
                // E.g. a monitorId of 42 gives "period_patch_form_42".
                val identifier = "period_patch_form_" + formId
                vm.syncJob = vm.periodSyncManager
                    .observeAndSyncTask(listOf(identifier))
                    .launchIn(vm.viewModelScope)
                // The returned object is built from the same view model whose syncJob was just
                // set.
                return StopTaskSyncDisposable(vm)
            }
        }
    }
}
