package net.cylerel.app.admin.sensors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R

/**
 * Stand-in for the camera the tag form pushes (a device, missing from the first commit): it takes no
 * photo, says so, and goes back without a "CAMERA_RESULT" (the form keeps its photo).
 */
@Parcelize
data class CameraDestination(
    val selectionLimit: Int,
) : ParcelableScreen {
    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.camera_standin_unavailable))
            TextButton(onClick = { navigator.pop() }) { Text(stringResource(R.string.camera_standin_back)) }
        }
    }
}
