/*
 * Runs one deferred action chosen by kind, where the meaning of context and target changes with
 * the kind. Kinds 0, 2 and 4 act (navigate for a result, toggle a priority, report the selected
 * date) and return Unit. Kinds 1, 3, 5 and any other value inflate a view binding into target and
 * return it. If a kind gets the wrong argument types, it fails at the first cast with
 * ClassCastException.
 */
package app.incidents.close

import android.content.Context
import android.view.LayoutInflater
import databinding.DateWidgetBinding
import databinding.GroupMentionItemBinding
import databinding.PostCommentBinding
import databinding.TimelineTaskItemBinding
import app.groups2.TimestampProvider
import app.incidents.screens.Priority
import navigation.Navigator
import net.cylerel.app.forms.widgets.DateWidgetItem
import net.cylerel.app.incidents.incidentclose.old.OldIncidentCloseDestination
import net.cylerel.app.incidents.melnozo.IncidentGroupMentionItem
import net.cylerel.app.incidents.twitterreplies.TwitterReplyTemplatesDestination
import net.cylerel.app.posts.PostCommentView
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineTaskItem

class ViewBinderFactory(
    private val kind: Int,
    private val context: Any?,
    private val target: Any
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Here context is the Navigator, and target is the close destination whose
                // incident uuid is forwarded.
                val destination = TwitterReplyTemplatesDestination((target as OldIncidentCloseDestination).incidentUuid)
                (context as Navigator).navigateForResult(destination)
                return Unit
            }

            1 -> {
                return GroupMentionItemBinding.inflate(
                    LayoutInflater.from(context as Context),
                    target as IncidentGroupMentionItem
                )
            }

            2 -> {
                // Toggles the selection: picking the already selected value clears it
                val selected = Priority.High
                val callback = target as (Priority?) -> Unit
                if (context as Priority? == selected) {
                    callback(null)
                } else {
                    callback(selected)
                }
                return Unit
            }

            3 -> {
                // The trailing true attaches the inflated layout to target, while kind 1 uses the
                // two-argument form instead.
                return DateWidgetBinding.inflate(
                    LayoutInflater.from(context as Context),
                    target as DateWidgetItem,
                    true
                )
            }

            4 -> {
                // selectedMillis is nullable here, and its value, null included, goes straight to
                // the callback held in context.
                val millis = (target as TimestampProvider).dateState.selectedMillis()
                (context as (Long?) -> Unit)(millis)
                return Unit
            }

            5 -> {
                return TimelineTaskItemBinding.inflate(
                    LayoutInflater.from(context as Context),
                    target as TaskDetailsTimelineTaskItem,
                    true
                )
            }

            else -> {
                // Any kind outside 0..5 lands here, so an unknown kind inflates a post comment.
                return PostCommentBinding.inflate(
                    LayoutInflater.from(context as Context),
                    target as PostCommentView,
                    true
                )
            }
        }
    }
}
