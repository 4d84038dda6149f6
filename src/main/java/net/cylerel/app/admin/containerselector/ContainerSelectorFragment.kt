/*
 * Shows the container selector as Compose content, with its view model built from the fragment
 * arguments, and guards back presses against losing unsaved edits. onBackPressed first lets the
 * view model consume the press. Only if the view model declines does the fragment check
 * hasChanges: it leaves at once when nothing changed and otherwise asks in a dialog. onViewCreated
 * resets bottomBar and hides bottomAppBar.
 */
package net.cylerel.app.admin.containerselector

import routing.BackPressHandler
import routing.navigateBack
import app.containerselector.ui.ContainerSelectorViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import net.cylerel.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.bottomAppBar
import util.bottomBar
import theme.ContentScaffoldHost
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ContainerSelectorFragment : Fragment(), BackPressHandler {

    /**
     * The fragment's arguments Bundle is the Koin parameter, so the view model gets whatever the
     * caller supplied, including null when no arguments were set.
     */
    private val viewModel: ContainerSelectorViewModel by viewModel { parametersOf(arguments) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentScaffoldHost(null) {
                    ContainerSelectorContent(fragment = this@ContainerSelectorFragment)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomBar?.reset()
        bottomAppBar?.hide()
    }

    /**
     * Always returns true, so the press counts as handled whether the view model took it, the
     * fragment navigated back or a dialog was shown.
     */
    override fun onBackPressed(): Boolean {
        if (!viewModel.handleBack()) {
            if (!viewModel.state.value.hasChanges) {
                navigateBack(null)
            } else {
                // Ask before leaving with unsaved changes
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(getString(R.string.title__dialog__unsaved_changes))
                builder.setMessage(getString(R.string.message__dialog__unsaved_changes))
                // Cancel only closes the dialog and keeps the user here; leaving happens through
                // the Exit button below.
                builder.setPositiveButton(R.string.action__cancel) { dialog, _ -> dialog?.dismiss() }
                builder.setNegativeButton(R.string.action__exit) { _, _ ->
                    navigateBack(null)
                }
                builder.show()
            }
        }
        return true
    }
}
