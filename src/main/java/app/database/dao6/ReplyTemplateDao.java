package app.database.dao6;

import app.incident.replies.GetStoredTemplatesContinuation;
import app.incident.replies.StoreReplyTemplatesContinuation;

import java.util.ArrayList;

/**
 * Every method takes a continuation and returns Object, so callers treat each one as a suspending
 * call.
 */
public interface ReplyTemplateDao {

    Object getAllTemplates(GetStoredTemplatesContinuation continuation);

    Object getRepliesByTemplateId(long templateId, GetStoredTemplatesContinuation continuation);

    Object upsertTemplates(ArrayList templates, StoreReplyTemplatesContinuation continuation);

    Object saveTemplateReply(ReplyTemplateEntity template, StoreReplyTemplatesContinuation continuation);
}
