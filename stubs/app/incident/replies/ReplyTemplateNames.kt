package app.incident.replies

import app.database.dao6.ReplyTemplateDao
import app.database.dao6.ReplyTemplateEntity
import app.database.dao6.TemplateMessageEntity

/*
 * Names ReplyTemplateRepository gives (stubs/NAMES.md): the reply-template DAO's upsert of a
 * template's messages (the DAO's raw list parameter).
 */

/** The messages go to the message table (the DAO's raw list parameter). */
@Suppress("UNCHECKED_CAST")
suspend fun ReplyTemplateDao.upsertTemplates(messages: List<TemplateMessageEntity>) {
    upsertTemplates(ArrayList(messages) as ArrayList<ReplyTemplateEntity>)
}
