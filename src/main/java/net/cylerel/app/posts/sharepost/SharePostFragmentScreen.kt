package net.cylerel.app.posts.sharepost

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.feed.SharePostViewModel
import navigation.navigateBack
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * SharePostFragment's content: the user pick of SharePostDestination over the fragment's view model
 * (the same instance as its own); back leaves, Done hands the pick back as SHARE_POST_RESULT.
 */
@Composable
internal fun SharePostScreen(fragment: Fragment) {
    val viewModel = koinViewModel<SharePostViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    SharePostContent(
        viewModel,
        onBack = { navigateBack(fragment, null) },
        onDone = { navigateBack(fragment, Bundle().apply { putParcelable("SHARE_POST_RESULT", viewModel.result()) }) },
    )
}
