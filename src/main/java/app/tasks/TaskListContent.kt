/*
 * Lays out the paged tasks in a full-size LazyColumn inset by the scaffold's padding, with 8 dp of
 * vertical content padding and items built by LazyColumnContent.
 */
package app.tasks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.belnorix.BelnoRixDomainModel
import net.cylerel.app.core.Theme

@Composable
fun TaskListContent(paddingValues: PaddingValues, tasks: LazyPagingItems<BelnoRixDomainModel>, theme: Theme, onTaskClick: (BelnoRixDomainModel) -> Unit) {
    // LazyColumnContent is remembered with tasks, theme and onTaskClick as keys, so a new list
    // builder is made only when one of them changes.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
        content = remember(tasks, theme, onTaskClick) { LazyColumnContent(tasks, theme, onTaskClick) },
    )
}
