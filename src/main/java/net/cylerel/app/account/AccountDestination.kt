package net.cylerel.app.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen

/**
 * The root of the account tab. Its body is the account page (AccountContent of AccountFragment,
 * issue 18), which is not in the code yet; until then the tab shows an empty page.
 */
@Parcelize
data object AccountDestination : ParcelableScreen {

    override val key: String
        get() = "AccountDestination"

    @Composable
    override fun Content() {
        Box(modifier = Modifier.fillMaxSize())
    }
}
