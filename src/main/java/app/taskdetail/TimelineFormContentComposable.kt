/*
 * Draws one form page of a lazy list as a classic sensor-progress view chosen by index.
 * SensorProgressItemFactory creates the view, and it is cleared on reset and on release. A
 * SensorFormItemBinder fills it, carrying the page, the details state and the three callbacks.
 */
package app.taskdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.sensor.formprogress.TaskDetailsUiModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsFormBySensorProgressItem

/**
 * onSubmit is passed on as the binder's page action, while onPageChange is called with the two ids
 * from formState added.
 */
internal class TimelineFormContentComposable(
    private val pages: List<FormBySensorProgressDomainModel>,
    private val formState: TaskDetailsUiModel,
    private val onPageChange: (Long, Long, FormBySensorProgressDomainModel) -> Unit,
    private val onSubmit: (FormBySensorProgressDomainModel) -> Unit,
    private val onSelect: (UserSummaryDomainModel) -> Unit
) {

    @Composable
    operator fun invoke(
        page: LazyItemScope,
        pageIndex: Int
    ) {
        // pageIndex must lie within pages, or the indexing throws.
        val formPage = pages[pageIndex]
        val timelineForm = Modifier.fillMaxSize()
        AndroidView<TaskDetailsFormBySensorProgressItem>(
            factory = SensorProgressItemFactory,
            modifier = timelineForm,
            onReset = SensorProgressItemRefresher,
            onRelease = SensorProgressItemUpdater,
            // the binder is only rebuilt when one of its inputs changes
            update = remember(formPage, formState, onPageChange, onSubmit, onSelect) {
                SensorFormItemBinder(
                    page = formPage,
                    state = formState,
                    onPageChange = onPageChange,
                    onPageAction = onSubmit,
                    onUserSelected = onSelect)
            },
        )
    }
}
