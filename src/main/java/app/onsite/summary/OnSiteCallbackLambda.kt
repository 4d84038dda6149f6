/*
 * Runs one of three callback bodies chosen by kind, casting the untyped state, model and callback
 * fields to the types that branch needs. Kind 0 binds a comment item, kind 1 fills a lazy row with
 * indexed entries, and every other kind handles a chosen user. The fields are declared Any, so
 * each caller must pass the types its kind expects, or the cast fails when the callback runs.
 */
package app.onsite.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.callbacks.OnSiteCommentLambda
import app.onsite.OnSiteTaskSummary
import app.ui.feature.IndexedItemContent
import app.ui.feature.ListItemMapper
import app.ui.feature.NullResultFunction
import app.onsite.OnSiteSectionState
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.onsite.summary.OnSiteCommentItem

// Shared body of three callbacks; [kind] selects which one runs.
internal class OnSiteCallbackLambda(
    private val state: Any,
    private val model: Any,
    private val callback: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val item = arg as OnSiteCommentItem
                val s = state as OnSiteSummaryScreenState
                val commentsEnabled = s.commentsEnabled
                val task = model as OnSiteTaskSummary
                // The accounts with the largest and smallest expected count; both are null when
                // the task has no sensor accounts. Ties resolve to the first such account in list
                // order.
                val maxAccount = task.sensorAccounts.maxByOrNull { account ->
                    account.expectedCount
                }
                val minAccount = task.sensorAccounts.minByOrNull { account ->
                    account.expectedCount
                }
                // The comment callback is built from the (Long, Long) callback passed as callback,
                // together with the screen state.
                val onComment = OnSiteCommentLambda(1, callback as (Long, Long) -> Unit, s)
                item.bind(commentsEnabled, maxAccount, minAccount, s.commentData, onComment)
            }
            1 -> {
                val lazyRow = arg as LazyListScope
                val entries = (state as OnSiteSectionState).entries
                val size = entries.size
                // Content types for the lazy row are mapped over the same entries list that
                // supplies the item count.
                val contentType = ListItemMapper(0, NullResultFunction.INSTANCE, entries)
                val itemContent = IndexedItemContent(
                    entries,
                    model as (Int) -> Unit,
                    callback as (Int) -> Unit
                )
                // One item for each entry. With a null key, each item is keyed by its position, so
                // reordering entries does not carry item state with them.
                lazyRow.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            else -> {
                // In this branch, state is the user handler and model and callback are Compose
                // states. The boolean is reset to false and the held value is cleared before the
                // handler receives the user.
                val user = arg as UserSummaryDomainModel
                (model as MutableState<Boolean>).value = false
                (callback as MutableState<Any?>).value = null
                (state as (UserSummaryDomainModel) -> Unit).invoke(user)
            }
        }
    }
}
