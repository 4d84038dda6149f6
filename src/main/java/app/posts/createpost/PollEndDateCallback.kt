/*
 * Applies a picked date to three Compose state holders in one call: stores the date, hides the
 * picker and marks that a date was chosen.
 */
package app.posts.createpost

import androidx.compose.runtime.MutableState
import java.util.Date

internal class PollEndDateCallback constructor(
    private val pollEndDate: MutableState<Date>,
    private val showDatePicker: MutableState<Boolean>,
    private val dateSelected: MutableState<Boolean>
) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        pollEndDate.value = date
        showDatePicker.value = false
        dateSelected.value = true
    }
}
