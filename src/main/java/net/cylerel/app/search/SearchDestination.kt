/*
 * Provides the top-level search screen as a stateless, parcelable Voyager screen. On first
 * composition it marks search as active in the shared TabShellViewModel. It then hands
 * SearchScreen one callback per result type: each callback either turns the hit's id into a Long
 * and pushes the matching details screen, or pushes a dedicated search screen that carries the
 * current query. Form hits are first looked up among the currently available unscheduled forms,
 * and a screen is pushed only if a match is found.
 */
package net.cylerel.app.search

import net.cylerel.app.userprofile.rememberOpenUserProfile
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.search.ui.SearchScreen
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.sensordetails.SensorDetailsDestination
import net.cylerel.app.admin.monitors.EditMonitorDestination
import net.cylerel.app.search.monitors.MonitorSearchDestination
import net.cylerel.app.search.sensors.SensorSearchDestination
import org.koin.compose.koinInject
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.cylerel.app.forms.formpages.FormPagesDestination
import net.cylerel.app.search.groups.GroupSearchDestination
import net.cylerel.app.search.users.UserSearchDestination
import net.cylerel.app.unscheduledformfeed.UnscheduledFormsDestination
import welleto.UnscheduledFormsTimelineUseCase

data object SearchDestination : ParcelableScreen {

    /**
     * Fixed key; the object has a single instance, so no per-instance value is needed.
     */
    override val key: String = "SearchDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinInject<TabShellViewModel>()
        val forms = koinInject<UnscheduledFormsTimelineUseCase>()
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so the flag is set once when this screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.updateState { copy(isSearchActive = true) }
        }
        SearchScreen(
            navigateBack = { navigator.pop() },
            navigateToUser = rememberOpenUserProfile(navigator),
            navigateToGroup = { id -> navigator.push(net.cylerel.app.group.GroupDetailsDestination(id.toLong())) },
            navigateToSensor = { id, _ -> navigator.push(SensorDetailsDestination(null, id.toLong())) },
            navigateToMonitor = { id -> navigator.push(EditMonitorDestination(id.toLong())) },
            // A form hit (its monitor) opens its pages as the unscheduled forms do.
            navigateToForm = { monitorId, _ ->
                scope.launch {
                    // Runs in the composition's coroutine scope and reads only the first emission
                    // of the forms flow. If no available form has a monitorId whose string form
                    // equals the given id (for example "42" against a form with monitorId 42),
                    // nothing is pushed and the tap has no effect.
                    forms.observeAvailableForms().first().firstOrNull { it.monitorId.toString() == monitorId }?.let {
                        navigator.push(FormPagesDestination(it.formId, it.monitorId, it.periodId, null, it.eventUuid))
                    }
                }
            },
            navigateToAllUsers = { query -> navigator.push(UserSearchDestination(query = query)) },
            navigateToAllGroups = { query -> navigator.push(GroupSearchDestination(query = query)) },
            navigateToAllSensors = { query -> navigator.push(SensorSearchDestination(query = query)) },
            navigateToAllMonitors = { query -> navigator.push(MonitorSearchDestination(query = query)) },
            navigateToAllForms = { navigator.push(UnscheduledFormsDestination) },
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state; only a marker value is written
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SearchDestination> {

        // Reads back the marker written by writeToParcel so the parcel position stays aligned,
        // then returns the single instance rather than building a new one.
        override fun createFromParcel(source: Parcel): SearchDestination {
            // Consume the marker value
            source.readInt()
            return SearchDestination
        }

        override fun newArray(size: Int): Array<SearchDestination?> = arrayOfNulls(size)
    }
}
