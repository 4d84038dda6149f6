/*
 * Moves reply templates between a remote API, a local DAO and callers as domain models.
 * fetchReplyTemplates downloads templates from the stored cluster URL and maps them. saveTemplates
 * writes each template and its messages through the DAO. syncTemplates reads them back from the
 * DAO without any network call.
 */
package app.incident.replies

import app.database.dao6.ReplyTemplateDao
import app.database.dao6.ReplyTemplateEntity
import app.database.dao6.TemplateMessageEntity
import app.network.api.ApiClientProvider
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import net.cylerel.app.incidents.twitterreplies.domain.NoRepliesException

class ReplyTemplateRepository(
    private val api: ApiClientProvider,
    private val dao: ReplyTemplateDao,
    private val settings: AppPreferences
) {

    /**
     * Reads only the local DAO: one query for all templates, then one replies query per template.
     * Three templates therefore cost four queries, and an empty table yields an empty list.
     */
    suspend fun syncTemplates(): List<TwitterReplyTemplateDomainModel> {
        val templates = dao.getAllTemplates()
        return templates.map {
            TwitterReplyTemplateDomainModel(
                id = it.id,
                name = it.name,
                messages = dao.getRepliesByTemplateId(it.id).map {
                    ReplyMessageDomainModel(
                        id = it.id,
                        message = it.message,
                        language = it.languageCode
                    )
                }
            )
        }
    }

    suspend fun fetchReplyTemplates(): ApiResult<List<TwitterReplyTemplateDomainModel>> {
        return ApiResult.runCatching {
            val pagedReplies = api.client.api.getIncidentTwitterReplies(
                "${settings.getClusterUrl() ?: ""}/api/v1/reply/template"
            )
            if (!pagedReplies.isSuccessful()) {
                // an unsuccessful response is reported as having no replies
                throw NoRepliesException()
            }
            // A successful response with no body or no items gives an empty list, while a failed
            // response throws above.
            val replies = pagedReplies.body()?.items ?: emptyList()
            replies.map { reply ->
                TwitterReplyTemplateDomainModel(
                    id = reply.id,
                    name = reply.name,
                    messages = reply.messages.map { message ->
                        ReplyMessageDomainModel(
                            id = message.id,
                            message = message.message,
                            language = message.language
                        )
                    }
                )
            }
        }
    }

    /**
     * For each template, the template row is saved before its messages, so every message is linked
     * to the template id just written.
     */
    suspend fun saveTemplates(templates: List<TwitterReplyTemplateDomainModel>) {
        templates.forEach { template ->
            dao.saveTemplateReply(ReplyTemplateEntity(template.name, template.id))

            // The entity arguments are positional: message id, owning template id, text, then
            // language.
            val messages = template.messages.map { message ->
                TemplateMessageEntity(
                    message.id,
                    template.id,
                    message.message,
                    message.language
                )
            }
            dao.upsertTemplates(messages)
        }

    }

}
