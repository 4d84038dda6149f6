/*
 * Hosts the close-incident form in Compose, takes photo results from navigation and guards back
 * navigation against losing unsaved edits. The view model is built lazily from this fragment's
 * arguments. onNavigationResult adds each returned camera image and then lets the view model drop
 * deleted items from the same bundle. onBackPressed either asks for confirmation or leaves
 * directly, and it always reports the press as handled. Each view creation also shows and resets
 * the bottom bar.
 */
package net.cylerel.app.incidents.incidentclose

import androidx.compose.ui.platform.ViewCompositionStrategy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import bottombar.findBottomAppBar
import bottombar.findBottomBarState

import app.incidents.close.IncidentCloseViewModel

import navigation.BackPressHandler
import navigation.popBackStack

import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import theme.GemeenteApp

class IncidentCloseFragment : Fragment(), NavigationResult, BackPressHandler {

    /**
     * requireArguments throws if the fragment has no arguments, so the first access must come
     * after they are set.
     */
    private val viewModel: IncidentCloseViewModel by viewModel { parametersOf(requireArguments().incidentCloseFormArgs) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GemeenteApp(null) {
                    IncidentCloseContent(fragment = this@IncidentCloseFragment)
                }
            }
        }
    }

    override fun onNavigationResult(result: Bundle) {
        // The safe cast yields null for a missing key or another type, and in that case no photos
        // are added.
        val folderResult = result.get("INCIDENT_CAMERA_RESULT") as? NavigationArgs.IncidentCameraResult
        folderResult?.images?.forEach {
            viewModel.addPhoto(it)
        }
        // Called for every result, even one without camera images.
        viewModel.removeDeleted(result)
    }

    override fun onBackPressed(): Boolean {
        // With unsaved changes, the user must confirm before leaving; with none, the screen pops
        // at once.
        if (viewModel.state.value.isDirty()) {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.edit_close_incident_cancel_title))
                // dialog message
                setMessage(getString(R.string.edit_close_incident_cancel_message))
                // Its empty listener only closes the dialog, so the user stays on the form.
                setPositiveButton(R.string.edit_close_incident_cancel_neutral) { _, _ -> }
                // The qualified this is required, because inside apply a plain this is the
                // MaterialAlertDialogBuilder instance, not the fragment.
                setNegativeButton(R.string.edit_close_incident_cancel_positive) { _, _ ->
                    popBackStack(this@IncidentCloseFragment, null)
                }
            }.show()
        } else {
            popBackStack(this, null)
        }
        // True marks the back press as consumed in both branches, so the caller does not run its
        // own back handling.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findBottomBarState()?.let {
            it.show()
        }
        findBottomAppBar()?.let {
            OCBottomAppBar.reset(it)
        }
    }
}
