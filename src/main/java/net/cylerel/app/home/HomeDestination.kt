package net.cylerel.app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen

/** The root of the home tab: the home screen and its feed. */
@Parcelize
data object HomeDestination : ParcelableScreen {

    override val key: String
        get() = "HomeDestination"

    @Composable
    override fun Content() {
        Box(modifier = Modifier.fillMaxSize())
    }
}
