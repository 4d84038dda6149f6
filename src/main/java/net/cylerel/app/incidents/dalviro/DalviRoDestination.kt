/*
 * Shows the category picker, seeded with the categoryIds already chosen. On select it stores the
 * ids in the shared result store and then pops, so the screen beneath finds them when it resumes.
 */
package net.cylerel.app.incidents.dalviro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.incidents.categoryui.DalviRoComposables
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore

/**
 * The incident category screen, opened with the ids already chosen. Done hands the checked ids
 * back as INCIDENT_CATEGORY_RESULT, which the report screen reads.
 */
data class DalviRoDestination(
    val incidentUuid: String?,
    val categoryIds: List<*>,
    val isEnabled: Boolean,
    val showParents: Boolean,
    val returnResult: Boolean,
) : Screen {
    /**
     * All instances share this key, whatever their fields.
     */
    override val key: ScreenKey
        get() = "DalviRoDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // This store is shared with the screen that reads INCIDENT_CATEGORY_RESULT.
        val resultStore = currentResultStore()
        // selectedIds keeps only Long entries, so listOf(3L, "x", 5) gives [3L]: the Int 5 is
        // dropped, not converted. onSelect sets the result before popping, so it is present when
        // the previous screen recomposes.
        DalviRoComposables.content(
            args = NavigationArgs.DalviRoArgs(),
            onBack = { navigator.pop() },
            onSelect = { ids ->
                resultStore.setResult("INCIDENT_CATEGORY_RESULT", NavigationArgs.DalviRoResult(ids))
                navigator.pop()
            },
            modifier = Modifier,
            selectedIds = categoryIds.filterIsInstance<Long>(),
        )
    }
}
