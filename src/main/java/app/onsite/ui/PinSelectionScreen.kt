/*
 * Compose screen that hosts the pin-selection map fragment and guards back navigation. A shared
 * holder carries a zero-argument check that the back handler runs, and the fragment, once
 * supplied, replaces the initial check with one based on its selection state. A true check raises
 * an exit dialog whose confirm navigates back; otherwise back navigates at once. Coordinates,
 * floor and flags reach the fragment as parcelled navigation arguments.
 */
package app.onsite.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import app.content.firestore.AlertDialogHost
import app.startup.StartupProvider
import kotlin.jvm.internal.Ref
import net.cylerel.app.R
import net.cylerel.app.applySystemBarInsets
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.maps.PinSelectionMapFragment

/**
 * Thin entry point that forwards every argument unchanged to PinSelectionContent.
 */
@Composable
internal fun PinSelectionScreen(
    latitude: Double?,
    longitude: Double?,
    mapFloorId: Long?,
    readOnly: Boolean,
    useLastKnownFloor: Boolean,
    navigateBack: Function1<Unit?, Unit>,
    modifier: Modifier = Modifier,
) {
    PinSelectionContent(
        latitude,
        longitude,
        mapFloorId,
        readOnly,
        useLastKnownFloor,
        navigateBack,
        modifier
    )
}

@Composable
internal fun PinSelectionContent(
    latitude: Double?,
    longitude: Double?,
    mapFloorId: Long?,
    readOnly: Boolean,
    useLastKnownFloor: Boolean,
    onNavigateBack: Function1<Unit?, Unit>,
    modifier: Modifier,
) {
    // Holds the check run on back press; the map fragment replaces it once attached
    val objectRef = Ref.ObjectRef<Function0<*>>()
    objectRef.element = remember { StartupProvider(1) }
    val visible = remember { mutableStateOf(false) }
    BackHandler(onBack = ConditionalCallback(objectRef, onNavigateBack, visible))
    if (visible.value) {
        // Confirm closes the dialog before navigating back; it is remembered per onNavigateBack,
        // so a new callback replaces the old one.
        val onConfirm = remember(onNavigateBack) {
            {
                visible.value = false
                onNavigateBack(null)
            }
        }
        // Dismiss only hides the dialog and keeps the user on this screen.
        val onDismiss = remember {
            { visible.value = false }
        }
        AlertDialogHost(
            onConfirm,
            onDismiss,
            titleRes = R.string.dialog_exit_screen_title,
            messageRes = R.string.pin_selection_exit_message
        )
    }
    val nav_args_bundle = Bundle()
    // All five inputs travel in one PinSelectionArgs parcel under OVER_C_KEY_ARG; null coordinates
    // or floor are passed through as they are.
    nav_args_bundle.putParcelable(
        "OVER_C_KEY_ARG",
        NavigationArgs.PinSelectionArgs(
            latitude,
            longitude,
            mapFloorId,
            readOnly,
            useLastKnownFloor
        )
    )
    val mapModifier = applySystemBarInsets(
        modifier.fillMaxSize(),
        WindowInsetsSides.Top,
        WindowInsetsSides.Bottom
    )
    val callback = MapCallbackInitializer(onNavigateBack, objectRef)
    // The callback runs with the fragment instance, and that call swaps the back-press check held
    // in objectRef.
    AndroidFragment<PinSelectionMapFragment>(
        mapModifier,
        rememberFragmentState(),
        nav_args_bundle,
        callback
    )
}
