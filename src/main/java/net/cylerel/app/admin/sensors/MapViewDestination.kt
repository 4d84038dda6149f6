package net.cylerel.app.admin.sensors

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.onsite.ui.PinSelectionScreen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.rememberNavigationResultStore
import net.cylerel.app.maps.PinSelectionMapFragment

/**
 * The pin selection map pushed by the tag and beacon forms: a saved pick is handed back under
 * "MAP_RESULT" (NavigationArgs.MapPinResult) before the screen pops; leaving without saving hands
 * back nothing.
 */
@Parcelize
data class MapViewDestination(
    val args: NavigationArgs.PinSelectionArgs,
) : ParcelableScreen {
    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val resultStore = rememberNavigationResultStore()
        val fragments = (LocalContext.current as FragmentActivity).supportFragmentManager
        PinSelectionScreen(
            latitude = args.latitude,
            longitude = args.longitude,
            mapFloorId = args.mapFloorId,
            readOnly = args.readOnly,
            useLastKnownFloor = args.useLastKnownFloor,
            navigateBack = { saved ->
                if (saved != null) {
                    fragments.pinMap()?.viewModel()?.result()?.let { resultStore.setResult("MAP_RESULT", it) }
                }
                navigator.pop()
            },
        )
    }
}

/** The pin map fragment that PinSelectionScreen added, here or in a fragment below. */
private fun FragmentManager.pinMap(): PinSelectionMapFragment? =
    fragments.firstNotNullOfOrNull { it as? PinSelectionMapFragment ?: it.childFragmentManager.pinMap() }
