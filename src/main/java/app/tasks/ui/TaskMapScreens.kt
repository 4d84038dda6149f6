/*
 * Shows the task map as a Compose screen by hosting SmartTasksMapFragment. It passes the period id
 * in the fragment's argument bundle and routes back navigation both from the system back press and
 * from the fragment's own onNavigateBack callback.
 */
package app.tasks.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.M0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.systemInsetsPadding
import net.cylerel.app.tasks.smarttasksmaps.SmartTasksMapFragment

@Composable
fun TaskMapScreen(periodId: Long, navigateBack: () -> Unit, modifier: Modifier = Modifier) {
    TaskMapContent(periodId, navigateBack, modifier)
}

@Composable
fun TaskMapContent(
    periodId: Long, onNavigateBack: () -> Unit,
    modifier: Modifier
) {
    BackHandler { onNavigateBack() }

    val args = Bundle().apply {
        putParcelable(
            "OVER_C_KEY_ARG",
            NavigationArgs.TaskMapArgs(periodId)
        )
    }
    // onUpdate sets the fragment's callback again on each update, so a newly passed navigateBack
    // lambda reaches the fragment.
    AndroidFragment<SmartTasksMapFragment>(
        modifier = systemInsetsPadding(modifier.then(v0_2.c), M0_2(16), M0_2(32)),
        arguments = args,
        onUpdate = { fragment -> fragment.onNavigateBack = onNavigateBack },
    )
}
