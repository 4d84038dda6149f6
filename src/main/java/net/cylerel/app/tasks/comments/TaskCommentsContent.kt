package net.cylerel.app.tasks.comments

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * A task's comments as TaskCommentsFragment shows them: the comments screen (TaskCommentsDestination)
 * for the monitor and period of the TaskCommentsArgs under the fragment's "OVER_C_KEY_ARG" argument,
 * in a navigator of its own (writing a comment opens there). Without those arguments it shows nothing.
 */
@Suppress("DEPRECATION")
@Composable
fun TaskCommentsContent(fragment: Fragment) {
    val args = fragment.arguments?.getParcelable<NavigationArgs.TaskCommentsArgs>("OVER_C_KEY_ARG") ?: return
    Navigator(TaskCommentsDestination(args.monitorId, args.periodId))
}
