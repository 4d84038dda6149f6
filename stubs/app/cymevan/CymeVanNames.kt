package app.cymevan

import app.compose.internal.ComposableLambdas
import androidx.compose.runtime.Composer
import tasks.TaskFeedPagingState

/*
 * Renamed names (see stubs/NAMES.md) as the lowered on-site task list (TaskListScreenKt) reads
 * them: a feed's paging state (the feed view model's TaskFeedPagingState; `loading` is its first
 * page loading, when the list gives way to the loading indicator) and R8's
 * `ComposableLambdas.remember(key, block, composer)`, `V0.c_2.c`.
 */

val TaskFeedPagingState.loading: Boolean get() = loadingInitialPage

fun ComposableLambdas.remember(key: Int, block: Any, composer: Composer): V0.b_2 = V0.c_2.c(key, block, composer)
