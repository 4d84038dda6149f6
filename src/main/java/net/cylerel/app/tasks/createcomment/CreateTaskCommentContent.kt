package net.cylerel.app.tasks.createcomment

import navigation.push
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.tasks.comment.CreateTaskCommentScreen
import app.tasks.comment.CreateTaskCommentViewModel
import navigator.navigateBack
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Writing a task comment as CreateTaskCommentFragment shows it: the comment writer
 * (CreateTaskCommentDestination's screen) for the period of the CreateTaskCommentArgs under the
 * fragment's "OVER_C_KEY_ARG" argument, over the fragment's view model (the same instance as its own,
 * which takes the camera's results). Sending or closing leaves the fragment; the camera opens over
 * it. Without those arguments it shows nothing.
 */
@Suppress("DEPRECATION")
@Composable
fun CreateTaskCommentContent(fragment: Fragment) {
    val args = fragment.arguments?.getParcelable<NavigationArgs.CreateTaskCommentArgs>("OVER_C_KEY_ARG") ?: return
    val viewModel = koinViewModel<CreateTaskCommentViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment) }
    CreateTaskCommentScreen(
        args = args,
        onSubmit = { navigateBack(fragment, null) },
        onClose = { navigateBack(fragment, null) },
        onNext = { push(fragment, it) },
        modifier = null,
        viewModel = viewModel,
    )
}
