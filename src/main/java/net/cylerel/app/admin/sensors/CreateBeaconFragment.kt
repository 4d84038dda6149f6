/*
 * Drives the beacon creation screen: a Compose view renders CreateBeaconContent for this fragment,
 * and a CreateBeaconViewModel holds the form state. Back presses ask for confirmation when that
 * state is dirty. Results returned from map, beacon scanner, camera and account screens are
 * written into the view model.
 */
package net.cylerel.app.admin.sensors

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import createsensor.CreateBeaconViewModel
import navigation.BackNavigation
import navigation.OnBackPressedHandler
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.ScreenContainer
import ui.findBackCallback
import ui.findBottomAppBar
import ui.UnsavedChangesDialog

class CreateBeaconFragment : Fragment(), NavigationResult, OnBackPressedHandler {
    /**
     * Koin creates this lazily with no parameters, so the fragment arguments never reach this view
     * model.
     */
    val viewModel: CreateBeaconViewModel by viewModel()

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
                CreateBeaconContent(fragment = this@CreateBeaconFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findBackCallback()?.remove()
        findBottomAppBar()?.hide()
    }

    /**
     * Returns true either way. When the form is dirty, the up navigation is passed to the discard
     * dialog as its action instead of running here.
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
     * Each key is read on its own and applied in the order pin, scanner, camera, accounts. One
     * bundle can carry several results, and a missing or mistyped one is skipped.
     */
    override fun onNavigationResult(result: Bundle) {
        val mapResult = result.get("MAP_RESULT") as? NavigationArgs.MapPinResult
        val cameraResult = result.get("CAMERA_RESULT") as? NavigationArgs.CameraResult
        val accountResult = result.get("ACCOUNT_RESULT") as? NavigationArgs.ContainerResult
        val beaconResult = result.get(
            "BEACON_SCANNER_SELECT_RESULT"
        ) as? NavigationArgs.BeaconScannerSelectResult
        mapResult?.let {
            viewModel.setPin(it.address, it.radius, it.id)
        }
        beaconResult?.let {
            viewModel.setScanner(it.scannerId, it.major, it.minor)
        }
        // Only the first camera is used: items [A, B] sets A's cameraId, while an empty or null
        // list leaves the camera unchanged.
        cameraResult?.items?.firstOrNull()?.let {
            viewModel.setCamera(it.cameraId)
        }
        accountResult?.accountIds?.let {
            viewModel.addAccounts(it)
        }
    }
}
