/*
 * Hosts the tag editing form as Compose content inside a fragment and passes map, camera and
 * account results on to its view model. The host must implement FragmentListener. Its reference is
 * taken in onAttach and cleared in onDetach, so listener is non-null only while the fragment is
 * attached. The view model comes from Koin with the fragment's arguments. handleBackPressed checks
 * the current UI state before leaving.
 */
package net.cylerel.app.admin.sensors

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import host.FragmentListener
import backhandler.BackPressHandler
import navigation.navigateBack
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.beacon.create.EditTagViewModel
import theme.AppTheme
import ui.DialogHelper
import ui.findAppBar
import ui.findBottomAppBar

class EditTagFragment : Fragment(), NavigationResult, BackPressHandler {
    /**
     * Created lazily on first access, with the arguments Bundle, possibly null, passed as a Koin
     * parameter.
     */
    private val viewModel: EditTagViewModel by viewModel { parametersOf(arguments) }

    var listener: FragmentListener? = null

    // Asks for confirmation before leaving while there are changes; the back press is always consumed.
    override fun handleBackPressed(): Boolean {
        // A snapshot taken at the moment of the press. The dialog callback does not read the state
        // again.
        val state = viewModel.uiState.value
        if (state.hasChanges) {
            // Navigation happens only for the positive button. Other buttons close the dialog and
            // keep the screen open.
            DialogHelper.showDialog(DialogHelper.Type.DISCARD_CHANGES, context) { _, which: Int ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        navigateBack(this, null)
                    }
                }
            }
        } else {
            navigateBack(this, null)
        }

        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is rethrown with a message naming the required interface, so attaching to
        // a host without FragmentListener stops with an exception.
        listener = try {
            context as FragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(("$context must implement\n                "
                + FragmentListener::class.java.simpleName))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    EditTagScreen(this@EditTagFragment)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment holds no reference to the host after detaching.
        listener = null
    }

    override fun onNavigationResult(result: Bundle) {
        // Results are read independently under fixed keys, so several in one bundle are all
        // applied. Absent keys or values of another type cast to null and are ignored.
        val mapPinResult = result["MAP_RESULT"] as? NavigationArgs.MapPinResult
        if (mapPinResult != null) {
            viewModel.onLocationSelected(mapPinResult.latitude, mapPinResult.longitude, mapPinResult.locationId)
        }

        val cameraResult = result["CAMERA_RESULT"] as? NavigationArgs.CameraResult
        if (cameraResult != null) {
            // Only the first item is used. A null or empty list leaves the form unchanged.
            cameraResult.items?.firstOrNull()?.let {
                viewModel.onPhotoTaken(it.uri)
            }
        }

        val accountResult = result["ACCOUNT_RESULT"] as? NavigationArgs.ContainerResult

        if (accountResult != null) {
            // A null id list is ignored.
            accountResult.ids?.let {
                viewModel.onAccountsSelected(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each bar is hidden only if it is found.
        findAppBar(this)?.hide()
        findBottomAppBar(this)?.hide()
    }
}
