package net.cylerel.app.opentasks

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.ui.components.scaffold.OCFragmentScaffold
import theme.OCTheme

/**
 * The open tasks (the home feed's open tasks row; the first commit's home navigation action opens
 * it): what OpenTasksFragment shows, its frame titled "In progress".
 */
@Parcelize
data object OpenTasksDestination : ParcelableScreen {

    override val key: String
        get() = "OpenTasksDestination"

    @Composable
    override fun Content() {
        OCTheme(null) {
            OCFragmentScaffold(screenName = R.string.title_onsite_in_progress) {}
        }
    }
}
