/*
 * Shows a paged list of tasks under a top bar with a back button. TaskRoute takes the paged tasks
 * and the theme from the view model and passes them, with the navigation callbacks, to
 * TaskContent. TaskContent builds a Scaffold whose LazyColumn is filled by taskItems. taskItems
 * turns each loaded task into a FeedItem keyed by its id, and a click on a FeedItem goes to the
 * navigation callback.
 */
package task

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import common.screenModifier
import components.FeedItem
import app.belnorix.BelnoRixDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import org.koin.androidx.compose.koinViewModel

@Composable
fun TaskRoute(
    navigateBack: () -> Unit,
    navigateToTaskDetails: (BelnoRixDomainModel) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TaskDetailViewModel = koinViewModel()
) {
    // The paging flow is collected here, so TaskContent only sees LazyPagingItems and can be used
    // without a view model.
    TaskContent(
        tasks = viewModel.tasks.collectAsLazyPagingItems(),
        theme = viewModel.config.theme,
        onBackClick = navigateBack,
        onTaskClick = navigateToTaskDetails,
        modifier = modifier
    )
}

@Composable
fun TaskContent(
    theme: Theme,
    tasks: LazyPagingItems<BelnoRixDomainModel>,
    onBackClick: () -> Unit,
    onTaskClick: (BelnoRixDomainModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.go_to_task)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            painter = painterResource(R.drawable.ic_work),
                            contentDescription = null,
                            tint = MaterialTheme.colors.g(),
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            taskItems(
                tasks = tasks,
                theme = theme,
                onTaskClick = onTaskClick
            )
        }
    }
}

internal fun LazyListScope.taskItems(
    tasks: LazyPagingItems<BelnoRixDomainModel>,
    theme: Theme,
    onTaskClick: (BelnoRixDomainModel) -> Unit
) {
    // The count comes from itemCount, which can include slots whose data has not loaded yet.
    // Keying by id lets rows keep their state when pages are added or items shift.
    items(
        count = tasks.itemCount,
        key = tasks.itemKey(BelnoRixDomainModel::id)
    ) { index ->
        val task = tasks[index] ?: return@items
        FeedItem(
            feedItem = task,
            theme = theme,
            onClick = onTaskClick
        )
    }
    // Shown when the list has no tasks
    if (tasks.itemCount == 0) {
        // With zero items, for example before the first page arrives or when the result is empty,
        // one full-size item holding a blank Android View is added instead.
        item {
            // The update block is empty, so the view is never changed after the factory creates
            // it.
            AndroidView(
                factory = { context -> View(context) },
                modifier = Modifier.fillMaxSize(),
                update = { }
            )
        }
    }
}
