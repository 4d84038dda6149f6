/*
 * A parcelable navigator screen that opens the mention picker for one incident. It toggles the
 * shell's full-screen mode for as long as it is shown, and passes the incident and selection sets
 * on to MelnoZoScreen. A result from the picker is stored in the current result store before the
 * screen pops itself.
 */
package net.cylerel.app.incidents.melnozo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import melnozo.MelnoZoScreen
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import net.cylerel.app.core.navigation.currentResultStore
import app.tabroot.TabShellViewModel

@Parcelize
data class MelnoZoDestination(
    val incidentUuid: String,
    val createdByUserId: Long,
    val selectedUsers: Set<Long>,
    val selectedGroups: Set<Long>,
    val mandatoryGroups: Set<Long>,
    val showFullScreen: Boolean,
) : ParcelableScreen {
    /**
     * The key includes the incident UUID, so screens for different incidents get distinct keys.
     */
    override val key: String = "MelnoZoDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator: Navigator = LocalNavigator.currentOrThrow
        val resultHolder = currentResultStore()

        val viewModel: TabShellViewModel = koinViewModel()
        // Both effects are keyed on Unit. Full screen is set once when the screen enters
        // composition and is always reset to false when it leaves, whatever showFullScreen was.
        LaunchedEffect(Unit) {
            viewModel.setFullScreen(showFullScreen)
        }

        DisposableEffect(Unit) {
            onDispose { viewModel.setFullScreen(false) }
        }

        // All fields except showFullScreen are forwarded to the picker.
        val args = NavigationArgs.MelnoZoArgs(
            incidentUuid = incidentUuid,
            createdByUserId = createdByUserId,
            selectedUsers = selectedUsers,
            selectedGroups = selectedGroups,
            mandatoryGroups = mandatoryGroups,
        )

        MelnoZoScreen(
            args,
            navigateBack = navigator::pop,
            navigateBackWithResult = { result ->
                resultHolder.setResult(result)
                navigator.pop()
            },
        )
    }
}
