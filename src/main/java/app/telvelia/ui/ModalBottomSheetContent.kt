/*
 * Fills a modal bottom sheet with the picker for the current sheet type: sort order, status,
 * started filter or ended filter. Each picker reports the choice through its callback and then
 * hides the sheet by clearing isSheetVisible. sheetState only selects the picker, and NONE renders
 * nothing.
 */
package app.telvelia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tasks.SortOrder
import app.ui.sort.SortOrderPicker
import com.google.common.collect.ImmutableList

@Composable
internal fun ColumnScope.ModalBottomSheetContent(
  sheetState: MutableState<SheetType>,
  sheetData: TelveLiaState,
  onSortChange: (SortOrder) -> Unit,
  onActionClick: (TaskStatus?) -> Unit,
  onPersonClick: (StartedFilter) -> Unit,
  onDetailClick: (EndedFilter) -> Unit,
  isSheetVisible: MutableState<Boolean>
) {
    when (sheetState.value) {
      SheetType.NONE -> Unit
      SheetType.SORT -> {
        // There are six fixed sort options. Picking the order already in use skips onSortChange
        // but still closes the sheet.
        SortOrderPicker(
          ImmutableList.of(
            SortOrder.DATE_STARTED_DESCENDING,
            SortOrder.DATE_STARTED_ASCENDING,
            SortOrder.DATE_ENDED_DESCENDING,
            SortOrder.DATE_ENDED_ASCENDING,
            SortOrder.MONITOR_NAME_ASCENDING,
            SortOrder.MONITOR_NAME_DESCENDING,
          ),
          sheetData.sortOrder,
          Modifier.padding(24.dp),
          { sortOrder ->
            if (sortOrder != sheetData.sortOrder) {
              onSortChange(sortOrder)
            }
            isSheetVisible.value = false
          },
        )
      }
      SheetType.STATUS -> {
        StatusFilterPicker(
          sheetData.statusFilter,
          { status ->
            onActionClick(status)
            // The selection is forwarded before the sheet hides, and a null status is passed on
            // unchanged.
            isSheetVisible.value = false
          },
          null,
        )
      }
      SheetType.STARTED -> {
        // The second argument is true only when no status filter is set.
        StartedFilterPicker(
          sheetData.startedFilter,
          sheetData.statusFilter == null,
          { filter ->
            onPersonClick(filter)
            isSheetVisible.value = false
          },
          null,
        )
      }
      SheetType.ENDED -> {
        // The second argument is true only while the status filter is Ended.
        EndedFilterPicker(
          sheetData.endedFilter,
          sheetData.statusFilter == TaskStatus.Ended,
          { filter ->
            onDetailClick(filter)
            isSheetVisible.value = false
          },
          null,
        )
      }
    }
}
