/*
 * Hosts the group creation screen in Compose and passes the view model the selections that other
 * screens return. onNavigationResult reads user and container results from the returned Bundle and
 * forwards each id list that is present. onBackPressed uses hasChanges to decide whether to
 * confirm before leaving. onViewCreated resets bottomBar and hides bottomAppBar.
 */
package net.cylerel.app.admin.groups.creategroup

import routing.BackPressHandler
import routing.navigateBack
import app.group.ui.CreateGroupViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ConfirmDialog
import util.bottomAppBar
import util.bottomBar
import theme.ContentScaffoldHost

class CreateGroupFragment : Fragment(), NavigationResult, BackPressHandler {

    private val viewModel: CreateGroupViewModel by viewModel()

    override fun onNavigationResult(result: Bundle) {
        // Each value is cast with as?, so a missing key or a value of another type gives null and
        // that selection is skipped. The container result is read from "ACCOUNT_RESULT".
        val userResult = result.get("USER_RESULT") as? NavigationArgs.UserResult
        val containerResult = result.get("ACCOUNT_RESULT") as? NavigationArgs.ContainerResult

        // A Bundle holding both results updates users first, then containers; one holding neither
        // changes nothing.
        userResult?.userIds?.let { viewModel.onUsersSelected(it) }

        containerResult?.containerIds?.let { viewModel.onContainersSelected(it) }
    }

    /**
     * Returns true in both branches, so this fragment always consumes the press. With unsaved
     * changes, navigating back is left to the dialog's callback.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.state.value.hasChanges) {
            ConfirmDialog.show(ConfirmDialog.Type.UNSAVED_CHANGES, context) {
                navigateBack(null)
            }
        } else {
            navigateBack(null)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentScaffoldHost(null) {
                    CreateGroupContent(fragment = this@CreateGroupFragment)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomBar?.reset()
        bottomAppBar?.hide()
    }
}
