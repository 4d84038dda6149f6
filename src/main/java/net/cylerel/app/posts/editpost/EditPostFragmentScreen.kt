package net.cylerel.app.posts.editpost

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import editing.EditPostViewModel
import navigation.navigateBack
import navigation.navigationArgs
import navigation.push
import navigation.replace
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditPostFragment's content: the post editor (editing.EditPostScreen) on the EditPostArgs among the
 * fragment's arguments, over the fragment's view model (the same instance as its own). Saving and
 * back leave the fragment; the screens it opens show over the fragment (or in its stead), their
 * results coming back to the fragment's onNavigationResult.
 */
@Composable
fun EditPostScreen(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.EditPostArgs>() ?: return
    val viewModel = koinViewModel<EditPostViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    editing.EditPostScreen(args, { navigateBack(fragment, null) }, { push(fragment, it) }, { replace(fragment, it) }, null, viewModel)
}
