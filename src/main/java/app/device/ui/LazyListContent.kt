/*
 * Fills a lazy-list scope with one item per device, keyed through KeySelector. It then adds at
 * most one trailing item, chosen from the UI state: a footer, an error view or a retry item. The
 * three conditions exclude each other, since they split on hasError and, where there is no error,
 * on whether the list is empty.
 */
package app.device.ui

import B0.q0_2

import app.gallevio.edit.FooterItemContent

import h1.e0_2

import app.things.PeopleCounterDeviceThing

import ui.binding.KeySelector

import v0.F_2
import v0.d
import v0.f

class LazyListContent(
    val devices: com.google.common.collect.q_2<PeopleCounterDeviceThing>,
    val onAddClick: () -> Unit,
    val onEmptyAction: () -> Unit,
    val onDeviceClick: (PeopleCounterDeviceThing) -> Unit,
    val state: ThingsListUiState
) : (F_2) -> Unit {

    override fun invoke(scope: F_2) {
        val keySelector = KeySelector(4)
        val list = devices
        val size = list.size
        val itemKey = e0_2(keySelector, list)
        val itemContentType = q0_2(1, NoOpLambda, list)
        val itemContent = DeviceItemsContent(list, onDeviceClick)
        scope.f(size, itemKey, itemContentType, V0.b_2(-632812321, true, itemContent))

        val uiState = state
        val isLoading = uiState.isLoading
        val canLoadMore = uiState.canLoadMore
        val hasError = uiState.hasError
        // The footer is added only while loading or more can be loaded, there is no error, and at
        // least one device is shown.
        if ((isLoading || canLoadMore) && !hasError && !list.isEmpty()) {
            val footer = FooterItemContent(onAddClick, 3)
            scope.d(V0.b_2(-449993614, true, footer))
        }
        val loadingNow = uiState.isLoading
        // An error item is added whenever loading has stopped and hasError is set, whether or not
        // devices are listed.
        if (!loadingNow && hasError) {
            val errorItem = ViewInteropItem(onEmptyAction)
            scope.d(V0.b_2(1532692379, true, errorItem))
        }
        // The retry item is added only when the list is empty and idle, with nothing more to load
        // and no error.
        if (!loadingNow && !canLoadMore && !hasError && list.isEmpty()) {
            scope.d(ThingsListComposables.retryContent)
        }
    }
}
