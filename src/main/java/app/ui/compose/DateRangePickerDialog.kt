/*
 * Shows a Material 3 dialog for picking a date range, with both ends preselected to today, and
 * reports the confirmed range in UTC milliseconds. showDateRangePicker holds the picker state and
 * builds the dialog, and invoke only forwards its arguments so callers can write
 * DateRangePickerDialog(...). On confirm, the start and end go to the range callback, or the error
 * callback runs instead when they lie more than the allowed number of days apart. Cancel and
 * outside dismissal both call the dismiss callback.
 */
package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.material.datepicker.MaterialDatePicker

import java.util.concurrent.TimeUnit

import net.cylerel.app.R

object DateRangePickerDialog {
    /**
     * The picker state is remembered across recompositions, so the chosen dates survive redraws
     * while this call stays in composition. showingDatePickerDuration is the largest allowed gap,
     * in whole days, between start and end; the default Int.MAX_VALUE sets no practical limit.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showDateRangePicker(
        onRangeSelected: (firstDateUtcMillis: Long, lastDateUtcMillis: Long) -> Unit,
        onError: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        @StringRes headlineResourceId: Int = R.string.select_dates_headline,
        showingDatePickerDuration: Int = Int.MAX_VALUE,
    ) {
        // Both ends of the range start out on today's date
        val datePickerState =
            rememberDateRangePickerState(
                initialSelectedStartDateMillis = MaterialDatePicker.todayInUtcMilliseconds(),
                initialSelectedEndDateMillis = MaterialDatePicker.todayInUtcMilliseconds(),
            )

        // Nothing here hides the dialog: it stays shown for as long as the caller keeps composing
        // it, so each callback is where the caller decides to remove it.
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    content = {
                        Text(text = "OK")
                    },
                    enabled = datePickerState.selectedStartDateMillis != null && datePickerState.selectedEndDateMillis != null,
                    onClick = {
                        datePickerState.selectedStartDateMillis?.let { first ->
                            datePickerState.selectedEndDateMillis?.let { last ->
                                // A range longer than the allowed number of days is reported as an error
                                if (TimeUnit.MILLISECONDS.toDays(last - first) > showingDatePickerDuration) {
                                    // toDays truncates, so a start and end exactly seven days
                                    // apart give 7, which passes a limit of 7; eight days apart
                                    // gives 8 and lands here.
                                    onError()
                                } else {
                                    // Start and end are passed on unchanged as the picker's UTC
                                    // milliseconds, start first.
                                    onRangeSelected(first, last)
                                }
                            }
                        }
                    },
                )
            },
            modifier = modifier,
            dismissButton = {
                TextButton(
                    onClick = onDismiss,
                    content = {
                        Text(text = "Cancel")
                    },
                )
            },
            colors = DatePickerDefaults.colors(containerColor = MaterialTheme.colors.surface),
        ) {
            // The title shows the caller's headline string, and the picker reads and writes
            // datePickerState, which the confirm button checks for both ends.
            DateRangePicker(
                state = datePickerState,
                title = {
                    Text(
                        text = stringResource(headlineResourceId),
                        modifier = Modifier.padding(16.dp),
                    )
                },
            )
        }
    }

    /**
     * The range picker as the filter sheets call it: DateRangePickerDialog(onConfirm,
     * onRangeExceeded, onDismiss, modifier, titleRes, maxRangeDays).
     */
    @Composable
    operator fun invoke(
        onConfirm: (Long, Long) -> Unit,
        onRangeExceeded: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        @StringRes titleRes: Int = R.string.select_dates_headline,
        maxRangeDays: Int = Int.MAX_VALUE,
    ) = showDateRangePicker(onConfirm, onRangeExceeded, onDismiss, modifier, titleRes, maxRangeDays)
}
