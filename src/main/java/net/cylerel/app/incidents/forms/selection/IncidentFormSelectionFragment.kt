/*
 * Shows the incident form selection screen in Compose and feeds results from other destinations
 * back into its view model. The view model is built lazily from this fragment's arguments and the
 * parent fragment's navigation controller. When a navigation result carries an added form with an
 * id, that id is passed to the view model through recentlyUsedSheet. As in the other screens, each
 * view creation shows and resets the bottom bar.
 */
package net.cylerel.app.incidents.forms.selection

import A1.B1_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import bottombar.findBottomAppBar
import bottombar.findBottomBarState

import formselection.IncidentFormSelectionViewModel

import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult
import net.cylerel.app.core.ui.components.bottombar.OCBottomAppBar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import theme.GemeenteApp
import A1.a

class IncidentFormSelectionFragment : Fragment(), NavigationResult {

    /**
     * Created on first access: requireArguments and requireParentFragment throw if the fragment
     * has no arguments or is not nested in a parent, so the view model must not be touched before
     * the fragment is attached.
     */
    private val viewModel: IncidentFormSelectionViewModel by viewModel {
        parametersOf(requireArguments().incidentFormSelectionArgs, requireParentFragment().findNavController())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(B1_2.b_2.a)
            setContent {
                GemeenteApp(null) {
                    IncidentFormSelectionContent(fragment = this@IncidentFormSelectionFragment)
                }
            }
        }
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

    override fun onNavigationResult(result: Bundle) {
        // Nothing happens if the key is absent, the value is not an IncidentFormAddResult, or its
        // id is null.
        result.get("INCIDENT_FORM_ADD_RESULT")?.let {
            (it as? NavigationArgs.IncidentFormAddResult)?.apply {
                id?.let { id -> viewModel.recentlyUsedSheet(id) }
            }
        }
    }
}
