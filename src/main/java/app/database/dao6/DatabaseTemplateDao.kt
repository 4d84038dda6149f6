/*
 * Each override forwards its argument unchanged to the replyTemplateDao of the holder's current
 * database and returns that call's result. The !! throws NullPointerException when the holder has
 * no database yet.
 */
package app.database.dao6

import javax.inject.Inject
import app.database2.DatabaseHolder

class DatabaseTemplateDao @Inject constructor(val dbHolder: DatabaseHolder) : ReplyTemplateDao {

    override suspend fun getRepliesByTemplateId(reportId: Long) = dbHolder.database!!.replyTemplateDao().getRepliesByTemplateId(reportId)
    override suspend fun saveTemplateReply(template: ReplyTemplateEntity) = dbHolder.database!!.replyTemplateDao().saveTemplateReply(template)

    override suspend fun getAllTemplates() = dbHolder.database!!.replyTemplateDao().getAllTemplates()
    override suspend fun upsertTemplates(templates: ArrayList<ReplyTemplateEntity>) = dbHolder.database!!.replyTemplateDao().upsertTemplates(templates)
}
