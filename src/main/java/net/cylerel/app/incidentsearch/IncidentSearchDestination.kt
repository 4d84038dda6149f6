/*
 * A Voyager screen that opens incident search with the given filters, hides or shows the tab bar,
 * and passes results from other screens into the search view model's state. On each composition it
 * reads pending results from the current result store by string key and removes each one, then
 * turns the user, group or category ids it holds into filter lists on the state flow. A
 * created-incident result and a comments change are both sent back as an incident result before
 * the screen pops. The class writes itself to a Parcel in a fixed field order, and CREATOR reads
 * the fields back in that same order.
 */
package net.cylerel.app.incidentsearch

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.incidents.screens.CategoryFilter
import app.incidents.screens.CreatedByFilter
import app.incidents.screens.UpdatedByFilter
import app.incidents.screens.IncidentSearchViewModel
import app.incidents.screens.UserTaggedFilter
import app.incidents.screens.GroupTaggedFilter
import app.incidents.screens.incidentSearchRoute
import net.cylerel.app.core.navigation.currentResultStore
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.update
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

data class IncidentSearchDestination(
    val query: String? = null,
    val isSingleSelectionMode: Boolean = false,
    val showIxdaRo: Boolean = false,
    val includedCategoryIds: List<Long> = listOf(),
    val excludedCategoryIds: List<Long> = listOf(),
    val showFullScreen: Boolean = false
) : ParcelableScreen {
    /**
     * uniqueScreenKey gives each instance its own key, so two destinations with equal fields are
     * still separate screens; because the key sits in the class body, data class equality ignores
     * it.
     */
    override val key: String = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val viewModel: TabShellViewModel = koinInject()
        // The effect is keyed on Unit, so it runs once when Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.setTabBarVisible(!showFullScreen)
        }

        // showFullScreen is left out of the args, so it only affects the tab bar and never reaches
        // the view model or the route.
        val navigationArgs =
            NavigationArgs.IncidentSearchArgs(
                query = query,
                isSingleSelectionMode = isSingleSelectionMode,
                showIxdaRo = showIxdaRo,
                includedCategoryIds = includedCategoryIds,
                excludedCategoryIds = excludedCategoryIds,
            )

        // The args reach the view model as Koin parameters when it is created.
        val viewModelScoped: IncidentSearchViewModel = koinViewModel(parameters = { parametersOf(navigationArgs) })
        val results = currentResultStore()
        val searchState = viewModelScoped.state

        // The result is removed before the state update, so the next recomposition reads null and
        // does not apply it again. Only "CreatedBy" and "UpdatedBy" pick their own lists, and any
        // other key fills the user-tagged filters. Each update replaces the list rather than
        // adding to it; for example, ids [5, 7] with key "UpdatedBy" give updatedByFilters =
        // [UpdatedByFilter(5), UpdatedByFilter(7)].
        results.getResult<NavigationArgs.UserResult>("USER_RESULT").value?.let { userResult ->
            results.removeResult("USER_RESULT")
            val users = userResult.userIds
            when (userResult.key) {
                "CreatedBy" -> searchState.update { it.copy(createdByFilters = users.map { u -> CreatedByFilter(u) }) }
                "UpdatedBy" -> searchState.update { it.copy(updatedByFilters = users.map { u -> UpdatedByFilter(u) }) }
                else -> searchState.update { it.copy(userTaggedFilters = users.map { u -> UserTaggedFilter(u) }) }
            }
        }

        results.getResult<NavigationArgs.GroupResult>("GROUP_RESULT").value?.let { groupResult ->
            results.removeResult("GROUP_RESULT")
            val groups = groupResult.groupIds
            searchState.update { it.copy(groupTaggedFilters = groups.map { g -> GroupTaggedFilter(g) }) }
        }

        results.getResult<NavigationArgs.DalviRoResult>("INCIDENT_CATEGORY_RESULT").value?.let { categoryResult ->
            results.removeResult("INCIDENT_CATEGORY_RESULT")
            val categories = categoryResult.categoryIds
            searchState.update { it.copy(categoryFilters = categories.map { c -> CategoryFilter(c) }) }
        }

        // The new incident's uuid is stored under "INCIDENT_RESULT" before the pop, so the screen
        // below can read it, and the tab bar is then shown again.
        results.getResult<NavigationArgs.IxdaRoResult>("INCIDENT_CREATE_RESULT").value?.let { incidentResult ->
            results.removeResult("INCIDENT_CREATE_RESULT")
            val incidentUuid = incidentResult.incidentUuid
            results.set(NavigationArgs.IncidentResult(incidentUuid), "INCIDENT_RESULT")
            navigator.pop()
            viewModel.setTabBarVisible(true)
        }

        // Every exit that pops this screen also calls setTabBarVisible(true), which undoes the
        // hiding done on entry.
        incidentSearchRoute(
            navigationArgs = navigationArgs,
            onDismiss = {
                navigator.pop()
                viewModel.setTabBarVisible(true)
            },
            onCommentsChanged = { incidentUuid: String ->
                results.set(NavigationArgs.IncidentResult(incidentUuid), "INCIDENT_RESULT")
                navigator.pop()
                viewModel.setTabBarVisible(true)
            },
            onSearchNavigate = { screen: Screen, replaceCurrent: Boolean ->
                if (replaceCurrent) navigator.replace(screen) else navigator.push(screen)
            },
            onNavigateToIncident = { screen: Screen -> navigator.push(screen) },
            onNavigateToActivity = { screen: Screen -> navigator.push(screen) },
            onNavigateToTestERetrieveItems = { screen: Screen -> navigator.push(screen) },
            onNavigateToIntermediate = { screen: Screen -> navigator.push(screen) },
            onNavigateToIntermediate1 = null,
            viewModel = viewModelScoped,
        )
    }

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * The order is query, two flags as 0/1 ints, the included count and its longs, the excluded
     * count and its longs, then showFullScreen. For example, included [3, 9] writes 2, 3, 9.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeInt(if (isSingleSelectionMode) 1 else 0)
        dest.writeInt(if (showIxdaRo) 1 else 0)
        // The size is written first so the reader knows how many longs follow.
        dest.writeInt(includedCategoryIds.size)
        val listIterator = includedCategoryIds.listIterator()
        while (listIterator.hasNext()) {
            dest.writeLong(listIterator.next())
        }
        dest.writeInt(excludedCategoryIds.size)
        val listIterator2 = excludedCategoryIds.listIterator()
        while (listIterator2.hasNext()) {
            dest.writeLong(listIterator2.next())
        }
        dest.writeInt(if (showFullScreen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentSearchDestination> = object : Parcelable.Creator<IncidentSearchDestination> {
            override fun newArray(size: Int) = arrayOfNulls<IncidentSearchDestination>(size)

            override fun createFromParcel(source: Parcel): IncidentSearchDestination {
                // Reads must follow writeToParcel's order exactly, because a Parcel has no field
                // names and any mismatch shifts every later value.
                val query: String? = source.readString()
                val isSingleSelectionMode: Boolean = source.readInt() != 0
                val showIxdaRo: Boolean = source.readInt() != 0
                val readInt = source.readInt()
                val includedCategoryIds: MutableList<Long> = ArrayList<Long>(readInt)
                // The loop stops once the list holds readInt items, so a count of 0 gives an empty
                // list and reads no longs.
                while (includedCategoryIds.size != readInt) {
                    includedCategoryIds.add(source.readLong())
                }

                val readInt2 = source.readInt()
                val excludedCategoryIds: MutableList<Long> = ArrayList<Long>(readInt2)
                while (excludedCategoryIds.size != readInt2) {
                    excludedCategoryIds.add(source.readLong())
                }

                // showFullScreen comes last because it was written after both lists.
                val showFullScreen: Boolean = source.readInt() != 0

                return IncidentSearchDestination(
                    query = query,
                    isSingleSelectionMode = isSingleSelectionMode,
                    showIxdaRo = showIxdaRo,
                    includedCategoryIds = includedCategoryIds,
                    excludedCategoryIds = excludedCategoryIds,
                    showFullScreen = showFullScreen,
                )
            }
        }
    }
}
