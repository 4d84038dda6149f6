/*
 * Hosts a Compose share-post screen backed by a Koin view model built from the fragment's
 * arguments. It collapses the top bar and hides the bottom app bar once the view exists.
 * onBackPressed reads the view model's current state: when contacts are selected it asks for
 * confirmation before leaving, and otherwise it leaves at once. Either way, the back press is
 * reported as handled.
 */
package net.cylerel.app.posts.sharepost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import bars.findBottomAppBar
import bars.findTopBar
import navigation.BackPressHandler
import navigation.navigateBack
import net.cylerel.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.feed.SharePostViewModel
import theme.OvercTheme

/**
 * A Fragment that displays a share post screen.
 */
internal class SharePostFragment : Fragment(), BackPressHandler {

    /**
     * The view model is created lazily on first access, with the arguments as its parameter.
     */
    private val viewModel by viewModel<SharePostViewModel> { parametersOf(arguments) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OvercTheme(null) {
                SharePostScreen(fragment = this@SharePostFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findTopBar(fragment = this)?.collapse()
        findBottomAppBar(fragment = this)?.hide()
    }

    // Asks for confirmation before leaving while a selection is pending.
    override fun onBackPressed(): Boolean {
        // This is a one-time snapshot of the state at the moment back is pressed. The dialog does
        // not re-read it.
        val state = viewModel.state.value
        if (state.selectedContacts.isNotEmpty()) {
            // The dialog is built on the activity, so it needs the fragment to be attached.
            val builder = MaterialAlertDialogBuilder(requireActivity())
            builder.setTitle(getString(R.string.text_confirm))
            val message = getString(R.string.text_confirmation_to_leave)
            builder.setMessage(message)
            // The yes handler leaves without a result. The no handler only dismisses, keeping the
            // screen and its selection.
            builder.setPositiveButton(R.string.text_yes) { _, _ -> navigateBack(fragment = this, result = null) }
            builder.setNegativeButton(R.string.text_no) { dialog, _ -> dialog.dismiss() }
            builder.show()
        } else {
            // With nothing selected, it navigates back immediately without a result.
            navigateBack(fragment = this, result = null)
        }
        // True is returned on both paths, including while the dialog is still open, so the caller
        // treats the back press as consumed.
        return true
    }
}
