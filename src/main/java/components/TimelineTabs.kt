package components

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

/** The unscheduled forms' two tabs: 0 the completed forms timeline, 1 the forms to fill in. */
@Composable
fun TimelineTabs(selectedTab: Int, onTabChange: (Int) -> Unit) {
    TabRow(selectedTabIndex = selectedTab) {
        Tab(selected = selectedTab == 0, onClick = { onTabChange(0) }, text = { Text(stringResource(R.string.unscheduled_tab_timeline)) })
        Tab(selected = selectedTab == 1, onClick = { onTabChange(1) }, text = { Text(stringResource(R.string.unscheduled_tab_forms)) })
    }
}
