/*
 * Packs several view chores into one (Any?) -> Any? function, picking the branch by the kind fixed
 * at construction; each branch casts its argument, so a mismatched type throws ClassCastException.
 */
package app.posts.ui

import android.content.Context
import model.ListEntry
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.incidents.forms.selection.FormSelectionDividerItem
import net.cylerel.app.onsite.attendance.OnSiteStatusItem
import net.cylerel.app.posts.posts.PostCardItemView

class FeedCallbacks(val kind: Int) : (Any?) -> Any? {

    override fun invoke(view: Any?): Any? {
        // Kinds 0, 1 and anything above 6 act on the given view and return Unit; 2 returns the
        // entry's key; 3 to 6 build a new view from a Context.
        return when (kind) {
            0 -> {
                view as PostCardItemView
                view.unbind()
                Unit
            }
            1 -> {
                G1.y_2.j(view as G1.B_2, 0)
                Unit
            }
            2 -> (view as ListEntry).key
            3 -> EmptyItemView(view as Context)
            4 -> OnSiteStatusItem(view as Context)
            5 -> EmptyItemView(view as Context)
            6 -> EmptyItemView(view as Context)
            else -> {
                view as FormSelectionDividerItem
                view.reset()
                Unit
            }
        }
    }
}
