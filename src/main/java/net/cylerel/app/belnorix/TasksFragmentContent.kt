package net.cylerel.app.belnorix

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import cafe.adriel.voyager.navigator.Navigator

/**
 * The task list as TasksFragment shows it: the tasks screen (TasksDestination) in a navigator of
 * the fragment's own, so the task screens it opens show within the fragment.
 */
@Composable
fun TasksContent(@Suppress("UNUSED_PARAMETER") fragment: Fragment) {
    Navigator(TasksDestination)
}
