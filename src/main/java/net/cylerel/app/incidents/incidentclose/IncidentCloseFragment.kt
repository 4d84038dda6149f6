package net.cylerel.app.incidents.incidentclose

import A1.B1_2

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

import r7.b_2
import r7.a
import r7.i
import r7.k
import r7.n
import r7.p

import theme.GemeenteApp
import A1.a

class IncidentCloseFragment : Fragment(), NavigationResult, BackPressHandler {

    /**
     * Built lazily on first access from the close-form arguments. requireArguments throws if none
     * were set.
     */
    private val viewModel: IncidentCloseViewModel by viewModel { parametersOf(requireArguments().incidentCloseFormArgs) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(B1_2.b_2.a)
            setContent {
                GemeenteApp(null) {
                    IncidentCloseContent(fragment = this@IncidentCloseFragment)
                }
            }
        }
    }

    override fun onNavigationResult(result: Bundle) {
        // A missing key or another type leaves folderResult null, so nothing is added. Otherwise
        // the images are added one at a time in list order.
        val folderResult = result.get("INCIDENT_CAMERA_RESULT") as? NavigationArgs.IncidentCameraResult
        folderResult?.images?.forEach {
            viewModel.addPhoto(it)
        }
        viewModel.removeDeleted(result)
    }

    override fun onBackPressed(): Boolean {
        // Unsaved changes need confirmation. Only the handler tied to the cancel_positive string
        // pops the screen, and the neutral handler is empty.
        if (viewModel.state.value.isDirty()) {
            b_2(requireContext()).apply {
                p(getString(R.string.edit_close_incident_cancel_title))
                // dialog message
                a.f = getString(R.string.edit_close_incident_cancel_message)
                k(R.string.edit_close_incident_cancel_neutral) { _, _ -> }
                // The qualified this is required, because inside apply a plain this is the b_2
                // instance, not the fragment.
                n(R.string.edit_close_incident_cancel_positive) { _, _ ->
                    popBackStack(this@IncidentCloseFragment, null)
                }
            }.i()
        } else {
            popBackStack(this, null)
        }
        // Returns true on both paths. Leaving the screen is done here through popBackStack.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the bottom bar and reset the app bar each time the view is created. A null lookup
        // skips that step.
        findBottomBarState()?.let {
            it.show()
        }
        findBottomAppBar()?.let {
            OCBottomAppBar.reset(it)
        }
    }
}
