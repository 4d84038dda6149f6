/*
 * Runs the tag creation screen, pairing a Compose view with a CreateTagViewModel built from the
 * fragment arguments. The hosting context must implement FragmentListener, and the fragment keeps
 * it between attach and detach. Back presses check the view model's dirty flag before navigating
 * up. Map, camera and account results returned by other screens update the view model.
 */
package net.cylerel.app.admin.sensors

import listener.FragmentListener
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import createsensor.CreateTagViewModel
import navigation.BackNavigation
import navigation.OnBackPressedHandler
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.ScreenContainer
import ui.UnsavedChangesDialog
import ui.findBackCallback
import ui.findBottomAppBar

class CreateTagFragment : Fragment(), NavigationResult, OnBackPressedHandler {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    var listener: FragmentListener? = null

    private val viewModel: CreateTagViewModel by viewModel {
        parametersOf(arguments)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a FragmentListener makes attachment fail at once, with a
        // ClassCastException that names the required interface.
        try {
            listener = context as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement\n                ${FragmentListener::class.java.simpleName}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ScreenContainer(null) {
                CreateTagContent(fragment = this@CreateTagFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findBackCallback()?.remove()
        findBottomAppBar()?.hide()
    }

    /**
     * Dropping the reference stops the detached fragment from holding on to its former host
     * context.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Returns true in both branches. With unsaved edits, navigating up becomes the discard
     * dialog's action.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.uiState.value.isDirty) {
            UnsavedChangesDialog.show(UnsavedChangesDialog.Type.DISCARD, context) {
                BackNavigation.navigateUp(this, null)
            }
        } else {
            BackNavigation.navigateUp(this, null)
        }
        return true
    }

    /**
     * No beacon scanner result is read here. Pin, camera and accounts are applied in that order,
     * each only when its key holds the expected type.
     */
    override fun onNavigationResult(result: Bundle) {
        val mapResult = result.get("MAP_RESULT") as? NavigationArgs.MapPinResult
        val cameraResult = result.get("CAMERA_RESULT") as? NavigationArgs.CameraResult
        val accountResult = result.get("ACCOUNT_RESULT") as? NavigationArgs.ContainerResult

        mapResult?.let {
            viewModel.setPin(it.address, it.radius, it.id)
        }
        // Only the first camera item is applied, and an empty item list skips setCamera.
        cameraResult?.items?.firstOrNull()?.let {
            viewModel.setCamera(it.cameraId)
        }
        accountResult?.accountIds?.let {
            viewModel.addAccounts(it)
        }
    }
}
