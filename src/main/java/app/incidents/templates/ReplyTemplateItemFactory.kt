/*
 * Creates a new reply template view for the given context; it holds no state, so one shared
 * instance serves as the factory for every template row.
 */
package app.incidents.templates

import android.content.Context
import net.cylerel.app.incidents.twitterreplies.ReplyTemplateItem

object ReplyTemplateItemFactory :
    (Context) -> ReplyTemplateItem {
    override fun invoke(context: Context): ReplyTemplateItem {
        return ReplyTemplateItem(context)


    }
}
