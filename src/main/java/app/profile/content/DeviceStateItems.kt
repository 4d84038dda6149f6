/*
 * Renders the device-state section of the profile list inside a lazy item. It reads the state's
 * device-state result and branches on the ordinal of its status. It shows a background box, a
 * retry view bound to the state callback, or one Android view for each device-state model.
 */
package app.profile.content

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.lazy.LazyItemScope
import app.devicestate.DeviceStateBinder
import app.di2.DeviceStateViewFactory
import app.errorview.RetryViewFactory
import app.retry.RetryViewBinder
import app.ui.compose.drawBackground as BackgroundBox

class DeviceStateItems(
    private val state: UserProfileViewState,
    private val onStateAction: () -> Unit,
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) = with(lazyItemScope) {
        // The !! depends on the caller adding this item only when deviceStateResult is non-null.
        // ProfileListContent checks this; any other caller with a null result would throw here.
        val it = state.deviceStateResult!!
        // ordinal 1 shows a progress indicator, ordinal 3 the retry view, any other the device states
        when (it.status.ordinal) {
            1 -> {
                BackgroundBox()
            }
            3 -> {
                // The retry binder is remembered per onStateAction, so passing a new callback
                // creates a new binder and the retry view is bound to it.
                AndroidView(
                    factory = remember { RetryViewFactory(7) },
                    modifier = v0_2.c,
                    update = remember(onStateAction) { RetryViewBinder(onStateAction, 1) },
                )
            }
            else -> {
                // Each model gets its own AndroidView. Because the binder is keyed on the model, a
                // view is rebound only when its model changes.
                it.data.forEach { model ->
                    AndroidView(
                        factory = remember { DeviceStateViewFactory(8) },
                        modifier = v0_2.c,
                        update = remember(model) { DeviceStateBinder(model, 4) },
                    )
                }
            }
        }
    }
}
