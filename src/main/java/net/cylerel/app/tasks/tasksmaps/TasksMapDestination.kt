/*
 * Hosts a media viewer effect for one period as a parcelable Voyager screen and syncs the
 * tab-shell view model once on entry. When the effect fires its action, the screen pushes an
 * events list limited to contributions and then forces a refresh.
 */
package net.cylerel.app.tasks.tasksmaps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import media.MediaViewerEffect
import navigator.forward
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject
import app.tabroot.TabShellViewModel

@Parcelize
data class TasksMapDestination(val periodId: Long) : ParcelableScreen {

    /**
     * Parcelize writes only constructor properties, so the key is rebuilt from periodId after
     * restore, e.g. periodId 42 gives "TasksMapDestination 42".
     */
    @IgnoredOnParcel
    override val key: String = "TasksMapDestination $periodId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: TabShellViewModel = koinInject()
        LaunchedEffect(Unit) {
            viewModel.syncImmediate()
        }
        MediaViewerEffect(
            periodId = periodId,
            action = remember(navigator, viewModel) {
                {
                    navigator.forward(
                        EventsDestination(
                            criteria = EventsTabCriteria(contributions = true),
                            title = "All Cases",
                            showCreateButton = false
                        )
                    )
                    viewModel.refresh(true)
                    // Makes the lambda return Unit whatever refresh returns.
                    Unit
                }
            },
            null
        )
    }
}
