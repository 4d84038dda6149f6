/*
 * Hosts the group editing screen in Compose, with its view model created from the fragment
 * arguments, and applies the selections that other screens return. onNavigationResult forwards the
 * user and container id lists found in the result Bundle. onBackPressed checks hasChanges on the
 * view model's current state and asks for confirmation before navigating back. onViewCreated
 * resets bottomBar and hides bottomAppBar.
 */
package net.cylerel.app.admin.groups.editgroup

import routing.BackPressHandler
import routing.navigateBack
import editgroup.EditGroupViewModel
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
import org.koin.core.parameter.parametersOf
import util.ConfirmDialog
import util.bottomAppBar
import util.bottomBar
import theme.ContentScaffoldHost

class EditGroupFragment : Fragment(), NavigationResult, BackPressHandler {

    /**
     * The arguments Bundle is passed to Koin as the view model's parameter, so the view model
     * receives whatever the caller put there, which may be null.
     */
    private val viewModel: EditGroupViewModel by viewModel { parametersOf(arguments) }

    override fun onNavigationResult(result: Bundle) {
        val userResult = result.get("USER_RESULT") as? NavigationArgs.UserResult
        // As with the user result, as? turns a missing key or a wrong type into null, and the
        // container id list comes from the "ACCOUNT_RESULT" key.
        val containerResult = result.get("ACCOUNT_RESULT") as? NavigationArgs.ContainerResult

        userResult?.userIds?.let { viewModel.onUsersSelected(it) }

        containerResult?.containerIds?.let { viewModel.onContainersSelected(it) }
    }

    override fun onBackPressed(): Boolean {
        if (viewModel.state.value.hasChanges) {
            // Navigating back is passed to the dialog as its callback rather than called here, so
            // leaving depends on that dialog.
            ConfirmDialog.show(ConfirmDialog.Type.UNSAVED_CHANGES, context) {
                navigateBack(null)
            }
        } else {
            navigateBack(null)
        }
        // Returning true in both branches marks every back press as handled by this fragment.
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
                    EditGroupContent(fragment = this@EditGroupFragment)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomBar?.reset()
        bottomAppBar?.hide()
    }
}
