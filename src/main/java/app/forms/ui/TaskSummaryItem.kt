/*
 * Shows the loaded form's summary card as a lazy-list item, passing the theme plus the form's
 * schedule, summary and status; scope is never read.
 */
package app.forms.ui

import androidx.compose.runtime.Composer
import formstate.LoadedForm
import lazylist.LazyItemScope
import net.cylerel.app.core.Theme
import summary.SummaryCardKt
import androidx.compose.runtime.D
import androidx.compose.runtime.h

internal class TaskSummaryItem(
    val theme: Theme,
    val taskItem: LoadedForm
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Same skip rule as the task actions item: changed = 16 with composer.h() true skips,
        // while any value with bit 1 set always runs SummaryCard.
        if ((changed and 17) == 16 && composer.h()) {
            composer.D()
        } else {
            val item = taskItem
            val schedule = item.schedule
            SummaryCardKt.SummaryCard(
                theme,
                schedule,
                item.summary,
                item.status,
                true,
                null,
                null,
                composer,
                24576,
                96
            )
        }
    }
}
