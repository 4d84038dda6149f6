/*
 * A function object whose behaviour is fixed by the integer type given at construction. Each
 * branch casts its argument to the type it expects, so a value of any other type makes the call
 * throw ClassCastException. Creating branches take a Context and return a new view. Binding
 * branches fill an existing item from string resources and return Unit.
 */
package app.posts.ui

import android.content.Context

import app.tasks.BelnoRixItem
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.home.feed.FeedDividerItem
import net.cylerel.app.incidents.forms.selection.FormSelectionDividerItem
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryTimelineItem
import net.cylerel.app.incidents.twitterreplies.TemplateSelectionHeaderItem
import net.cylerel.app.posts.posts.PostCardItemView
import net.cylerel.app.sensordetails.SensorActionTitleItem

// Creates or binds an item view, or builds a task key, depending on [type].
class ItemViewBinder(private val type: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Any type outside 0 to 7 falls to the last branch and creates a form selection divider.
        return when (type) {
            0 -> PostCardItemView(value as Context)
            1 -> SensorActionTitleItem(value as Context)
            2 -> {
                val item = value as IncidentSummaryTimelineItem
                item.bind()
                Unit
            }
            3 -> {
                val item = value as TemplateSelectionHeaderItem
                val string = item.context.getString(2131951965)
                item.setTitle(string)
                Unit
            }
            4 -> {
                val view = value as EmptyItemView
                view.bind(view.context.getString(2131952162), iconRes = 2131231118)
                Unit
            }
            5 -> {
                val item = value as FeedDividerItem
                val string = item.context.getString(2131951951)
                item.setTitle(string)
                Unit
            }
            6 -> {
                val view = value as EmptyItemView
                view.bind(view.context.getString(2131952358))
                Unit
            }
            7 -> {
                val task = value as BelnoRixItem
                // The key joins the task's type, its id and this time value, separated by spaces,
                // so tasks that differ in any of the three get different keys.
                val time = task.date.time
                "BelnoRixItem ${task.type} ${task.id} $time"
            }
            else -> FormSelectionDividerItem(value as Context)
        }
    }
}
