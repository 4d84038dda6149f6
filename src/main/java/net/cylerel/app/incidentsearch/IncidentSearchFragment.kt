/*
 * Shows incident search as Compose content inside a fragment and turns results from picker screens
 * into search filters. onNavigationResult reads four typed entries from the bundle. A
 * created-incident result is passed back as this screen's own result, while user, group and
 * category results become filter calls on the Koin-provided view model. Entries with a null id are
 * ignored, and each entry is handled on its own, so one bundle can both forward a result and apply
 * filters.
 */
package net.cylerel.app.incidentsearch

import A1.B1_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import fragmentext.bottomAppBar
import fragmentext.bottomBarController

import incidentsearch.IncidentSearchViewModel

import navigation.setNavigationResult

import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResult

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import theme.OCTheme

class IncidentSearchFragment : Fragment(), NavigationResult {

    private val viewModel by viewModel<IncidentSearchViewModel> { parametersOf(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(B1_2.b_2)
        setContent {
            OCTheme(null) {
                OCScaffold { padding ->
                    IncidentSearchSurface(
                        modifier = Modifier.padding(padding),
                    )
                }
            }
        }
    }

    override fun onNavigationResult(result: Bundle) {
        // as? yields null for a missing key or a value of another type, so each branch below runs
        // only for a matching entry.
        val userResult = result.get("USER_RESULT") as? NavigationArgs.UserResult
        val groupResult = result.get("GROUP_RESULT") as? NavigationArgs.GroupResult
        val categoryResult = result.get("INCIDENT_CATEGORY_RESULT") as? NavigationArgs.DalviRoResult
        val createResult = result.get("INCIDENT_CREATE_RESULT") as? NavigationArgs.IxdaRoResult

        // Forward the created incident as this screen's navigation result
        createResult?.let {
            // Only the id of the created incident is carried over, wrapped in IncidentResult under
            // INCIDENT_RESULT.
            setNavigationResult(
                Bundle().apply { putParcelable("INCIDENT_RESULT", NavigationArgs.IncidentResult(it.id)) },
            )
        }

        userResult?.let {
            // filterType picks the filter: "CreatedBy" with a given userId calls
            // filterByCreatedBy(userId), and "UpdatedBy" calls filterByUpdatedBy. Any other value
            // falls back to filterByUsers.
            it.userId?.let { userId ->
                when (it.filterType) {
                    "CreatedBy" -> viewModel.filterByCreatedBy(userId)
                    "UpdatedBy" -> viewModel.filterByUpdatedBy(userId)
                    else -> viewModel.filterByUsers(userId)
                }
            }
        }
        // The lambda parameter result shadows the bundle parameter. A null groupId or categoryId
        // skips the filter call.
        groupResult?.let { result -> result.groupId?.let { viewModel.filterByGroups(it) } }
        categoryResult?.let { result -> result.categoryId?.let { viewModel.filterByCategories(it) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomBarController()?.hide()
        bottomAppBar()?.hide()
    }
}
