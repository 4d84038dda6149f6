package app.posts.createpost

import androidx.compose.runtime.j0_2
import java.util.Date

internal class PollEndDateCallback constructor(
    private val pollEndDate: j0_2<Date>,
    private val showDatePicker: j0_2<Boolean>,
    private val dateSelected: j0_2<Boolean>
) : Function1<Date, Unit> {
    /**
     * Storing the date also closes the picker and marks a date as chosen, all in one call.
     */
    override fun invoke(date: Date) {
        pollEndDate.value = date
        showDatePicker.value = false
        dateSelected.value = true
    }
}
