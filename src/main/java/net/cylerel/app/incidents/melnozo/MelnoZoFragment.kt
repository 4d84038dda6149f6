/*
 * Shows the user-mention screen as a Compose view and asks for confirmation before leaving with
 * unsaved changes. A Koin-provided view model holds the state. On a back press the fragment reads
 * the isDirty flag from that state. If it is set, a dialog offers cancel or exit. Otherwise the
 * fragment navigates up at once.
 */
package net.cylerel.app.incidents.melnozo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mention.IncidentMentionViewModel
import nav.ExitConfirmable
import nav.navigateUp
import net.cylerel.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.OCTheme
import ui.findBottomAppBar
import ui.findFloatingActionButton

/**
 * Fragment for mentioning users in an incident.
 */
class MelnoZoFragment : Fragment(), ExitConfirmable {
    private val viewModel: IncidentMentionViewModel by viewModel { parametersOf(this) }

    override fun handleBackPress(): Boolean {
        // Takes a snapshot of the current state value at the moment of the press.
        val state = viewModel.state.value
        if (state.isDirty) {
            // The dialog is built with the activity as its context.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.incident_exit_dialog_title))
                .setMessage(getString(net.cylerel.app.shared.R.string.incident_mention_exit_dialog_message))
                .setNegativeButton(net.cylerel.app.shared.R.string.common_cancel) { _, _ ->
                    // Do nothing
                }
                .setPositiveButton(net.cylerel.app.shared.R.string.common_yes_exit) { _, _ ->
                    navigateUp()
                }
                .show()
        } else {
            navigateUp()
        }
        // Returns true in both branches, so the press stays handled while the dialog is open.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OCTheme { MentionContent() } }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls skip either view if the host does not provide it.
        findFloatingActionButton()?.hide()
        findBottomAppBar()?.show()
    }
}
