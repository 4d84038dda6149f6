/*
 * Fills a column-scoped sheet with one filter section, chosen by the ordinal of selectedTab:
 * nothing for 0, the sort list for 1, then the status, priority and date sections for 2 to 4. Each
 * section gets its current value from sheetItems and a remembered callback. That callback forwards
 * the pick to the matching constructor lambda and then sets isVisible to false, so choosing any
 * option both applies it and closes the sheet. Every branch opens and closes its own replace
 * group, so the composer can swap sections when the tab changes.
 */
package app.incidents.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.html.SortOrderSections
import com.google.common.collect.ImmutableList

internal class ModalSheetContent(
    private val selectedTab: MutableState<MonitorDao>,
    private val sheetItems: IncidentSearchState,
    private val onSortSelected: (SortOrder) -> Unit,
    private val onCategorySelected: (RemoveLocationIdRef) -> Unit,
    private val onAssigneeSelected: (Priority) -> Unit,
    private val onStatusSelected: (DateFilter) -> Unit,
    private val isVisible: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the changed bits read 16 under mask 0x11 and the composer allows
        // skipping; the column scope itself is never read.
        if ((changed and 0x11 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The sheet shows the section of the filter the user opened
            when (selectedTab.value.ordinal) {
                // Ordinal 0 emits an empty group, so that tab shows no content in the sheet.
                0 -> {
                    composer.startReplaceGroup(-2145940570)
                    composer.endReplaceGroup()
                }

                // The sort section gets 24 dp of padding on every side.
                1 -> {
                    composer.startReplaceGroup(2146424369)
                    val modifier = Modifier.padding(24.dp)
                    // The six orders appear in this fixed sequence: descending before ascending
                    // for each date field, then name ascending and name descending.
                    val options: ImmutableList<SortOrder> = ImmutableList.of(
                        SortOrder.DATE_MODIFIED_DESCENDING,
                        SortOrder.DATE_MODIFIED_ASCENDING,
                        SortOrder.DATE_CREATED_DESCENDING,
                        SortOrder.DATE_CREATED_ASCENDING,
                        SortOrder.NAME_ASCENDING,
                        SortOrder.NAME_DESCENDING
                    )
                    val currentSort = sheetItems.sortOrder
                    composer.startReplaceGroup(1454738367)
                    // Unlike the other branches, this lambda is rebuilt when the sheetItems
                    // instance changes as well as when onSortSelected changes; changedInstance
                    // compares by identity, and using or rather than || runs both checks on every
                    // pass.
                    val sortChanged = composer.changedInstance(sheetItems) or composer.changed(onSortSelected)
                    var onSortPicked = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, which is the case on
                    // first composition.
                    if (sortChanged || onSortPicked == Composer.Empty) {
                        onSortPicked = { order: SortOrder ->
                            onSortSelected(order)
                            isVisible.value = false
                        }
                        composer.updateRememberedValue(onSortPicked)
                    }
                    composer.endReplaceGroup()
                    SortOrderSections.sortOrderList(
                        options,
                        currentSort,
                        modifier,
                        onSortPicked as (SortOrder) -> Unit,
                        composer,
                        384
                    )
                    composer.endReplaceGroup()
                }

                2 -> {
                    composer.startReplaceGroup(-2147329866)
                    val selectedStatus = sheetItems.statusFilter
                    composer.startReplaceGroup(1454757348)
                    // A pick in the status section is forwarded to onCategorySelected, which takes
                    // a RemoveLocationIdRef. Only that callback is a key, so a new sheetItems
                    // keeps the stored lambda.
                    val callbackChanged = composer.changed(onCategorySelected)
                    var onStatusPicked = composer.rememberedValue()
                    if (callbackChanged || onStatusPicked == Composer.Empty) {
                        onStatusPicked = { status: RemoveLocationIdRef ->
                            onCategorySelected(status)
                            isVisible.value = false
                        }
                        composer.updateRememberedValue(onStatusPicked)
                    }
                    composer.endReplaceGroup()
                    // The third argument is null and the flags are 0 for the status, priority and
                    // date sections alike.
                    statusFilterSection(
                        selectedStatus,
                        onStatusPicked as (RemoveLocationIdRef) -> Unit,
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                3 -> {
                    composer.startReplaceGroup(-2146857364)
                    val selectedPriority = sheetItems.priorityFilter
                    composer.startReplaceGroup(1454772838)
                    // Priority picks go to onAssigneeSelected, and the lambda is rebuilt only when
                    // that callback changes.
                    val callbackChanged = composer.changed(onAssigneeSelected)
                    var onPriorityPicked = composer.rememberedValue()
                    if (callbackChanged || onPriorityPicked == Composer.Empty) {
                        onPriorityPicked = { priority: Priority ->
                            onAssigneeSelected(priority)
                            isVisible.value = false
                        }
                        composer.updateRememberedValue(onPriorityPicked)
                    }
                    composer.endReplaceGroup()
                    priorityFilterSection(
                        selectedPriority,
                        onPriorityPicked as (Priority) -> Unit,
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                4 -> {
                    composer.startReplaceGroup(-2146379840)
                    val currentDate = sheetItems.dateFilter
                    composer.startReplaceGroup(1454787746)
                    // Date picks go to onStatusSelected, whose parameter is a DateFilter.
                    val callbackChanged = composer.changed(onStatusSelected)
                    var onDatePicked = composer.rememberedValue()
                    if (callbackChanged || onDatePicked == Composer.Empty) {
                        onDatePicked = { date: DateFilter ->
                            onStatusSelected(date)
                            isVisible.value = false
                        }
                        composer.updateRememberedValue(onDatePicked)
                    }
                    composer.endReplaceGroup()
                    dateFilterSection(
                        currentDate,
                        onDatePicked as (DateFilter) -> Unit,
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    // An ordinal above 4 opens and closes an empty group and then throws
                    // NoWhenBranchMatchedException.
                    composer.startReplaceGroup(1454711474)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
