package app.incident.replies

import app.database.dao6.ReplyTemplateDao
import app.database.dao6.ReplyTemplateEntity
import app.database.dao6.TemplateMessageEntity
import app.network.api.ApiClient
import app.network.api.ApiService
import net.cylerel.app.core.network.model.PagedResponse
import net.cylerel.app.core.network.model.incidents.IncidentTwitterReplyApiModel
import retrofit2.Response

/*
 * Names ReplyTemplateRepository gives (stubs/NAMES.md): the API client's service (`api`), its
 * reply-template call (`getIncidentTwitterReplies`), and the reply-template DAO's upsert of a
 * template's messages (the DAO's raw list parameter).
 */

val ApiClient.service: ApiService get() = api

suspend fun ApiService.getReplyTemplates(url: String): Response<PagedResponse<IncidentTwitterReplyApiModel>> =
    getIncidentTwitterReplies(url)

/** The messages go to the message table (the DAO's raw list parameter). */
@Suppress("UNCHECKED_CAST")
suspend fun ReplyTemplateDao.upsertTemplates(messages: List<TemplateMessageEntity>) {
    upsertTemplates(ArrayList(messages) as ArrayList<ReplyTemplateEntity>)
}
