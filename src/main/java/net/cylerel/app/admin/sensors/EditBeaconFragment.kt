/*
 * Hosts the beacon editing form as Compose content inside a fragment and passes results from other
 * screens on to its view model. The view model comes from Koin with the fragment's arguments.
 * onCreateView builds the Compose tree, and onViewCreated hides both app bars. onNavigationResult
 * turns each returned result into a view model call. Leaving goes through handleBackPressed, which
 * reads the current UI state to decide whether to ask first.
 */
package net.cylerel.app.admin.sensors

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import backhandler.BackPressHandler
import navigation.navigateBack
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.beacon.create.EditBeaconViewModel
import theme.AppTheme
import ui.DialogHelper
import ui.findAppBar
import ui.findBottomAppBar

class EditBeaconFragment : Fragment(), NavigationResult, BackPressHandler {
    /**
     * Created lazily on first access. The arguments Bundle, which may be null, is handed to the
     * view model as a Koin parameter.
     */
    val viewModel: EditBeaconViewModel by viewModel { parametersOf(arguments) }

    // Asks for confirmation before leaving while there are changes; the back press is always consumed.
    override fun handleBackPressed(): Boolean {
        if (viewModel.uiState.value.hasChanges) {
            // Only the positive button leaves the screen. Any other button just closes the dialog
            // and keeps the edits.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // Compose content does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The screen receives the fragment itself.
                    EditBeaconScreen(this@EditBeaconFragment)
                }
            }
        }
    }

    override fun onNavigationResult(result: Bundle) {
        // Each key is checked on its own, so one bundle may carry several results, applied in this
        // order: map, beacon scanner, camera, account. A missing key or a value of another type
        // casts to null and is skipped.
        val mapPinResult = result["MAP_RESULT"] as? NavigationArgs.MapPinResult
        if (mapPinResult != null) {
            viewModel.onLocationSelected(mapPinResult.latitude, mapPinResult.longitude, mapPinResult.locationId)
        }

        val beaconScannerSelectResult = result["BEACON_SCANNER_SELECT_RESULT"] as? NavigationArgs.BeaconScannerSelectResult
        if (beaconScannerSelectResult != null) {
            viewModel.onBeaconSelected(beaconScannerSelectResult.uuid, beaconScannerSelectResult.major, beaconScannerSelectResult.minor)
        }

        val cameraResult = result["CAMERA_RESULT"] as? NavigationArgs.CameraResult
        if (cameraResult != null) {
            // Only the first captured item is used. A null or empty item list does nothing.
            cameraResult.items?.firstOrNull()?.let {
                viewModel.onPhotoTaken(it.uri)
            }
        }

        val accountResult = result["ACCOUNT_RESULT"] as? NavigationArgs.ContainerResult

        if (accountResult != null) {
            // A null id list is ignored, so the view model is only called with an actual list.
            accountResult.ids?.let {
                viewModel.onAccountsSelected(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Either bar may be absent, and the safe call then skips it.
        findAppBar(this)?.hide()
        findBottomAppBar(this)?.hide()
    }
}
