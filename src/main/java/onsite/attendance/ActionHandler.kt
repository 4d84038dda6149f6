/*
 * Runs one of three actions, chosen by kind, on the argument o, using first and second as its
 * captured inputs. Kind 0 binds a sensor progress item view, kind 1 fills a list from a feed
 * model, and every other kind opens post details.
 */
package onsite.attendance

import Qa.a
import kotlin.Unit as x_2
import app.home.feed.HomeFeedIncidentModel
import app.items.DetailItem
import app.items.PostItem
import app.items.SectionItem
import app.onsite.OnSiteProgress
import app.tabroot.AllIncidentReportsViewModel
import net.cylerel.app.onsite.summary.OnSiteSensorProgressItem
import net.cylerel.app.posts.postdetails.PostDetailsDestination

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class ActionHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, x_2> {

    override fun invoke(o: Any?): x_2 {
        val second = this.second
        val first = this.first
        // Any kind other than 0 or 1 goes to the else branch, so kind 2 treats o as a post UUID. A
        // cast that does not match the argument throws ClassCastException.
        when (kind) {
            0 -> {
                val view = o as OnSiteSensorProgressItem
                view.bind(first as OnSiteProgress, second as Function1<*, *>)
                return x_2.a
            }
            1 -> {
                val list = o as MutableList<Any?>
                val model = first as HomeFeedIncidentModel
                // Rows are added in a fixed order: sections, then details, then posts. Only the
                // posts receive second as their callback.
                for (section in model.sections) {
                    list.add(SectionItem(section))
                }
                for (detail in model.details) {
                    list.add(DetailItem(detail))
                }
                for (post in model.posts) {
                    list.add(PostItem(post, second as Function1<*, *>))
                }
                return x_2.a
            }
            else -> {
                val postUuid = o as String
                val destination = PostDetailsDestination(postUuid, null)
                (first as q5.b_2).f(destination)
                // The opened flag is set only after the destination has been passed to first.
                AllIncidentReportsViewModel.setPostOpened(true)
                return x_2.a
            }
        }
    }
}
