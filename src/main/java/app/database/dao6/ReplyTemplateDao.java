/*
 * Declares suspend-style access to reply templates and their messages; each method returns Object
 * and finishes through its Continuation.
 */
package app.database.dao6;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public interface ReplyTemplateDao {

    Object getAllTemplates(Continuation<? super List<ReplyTemplateEntity>> continuation);

    /**
     * Delivers the messages whose templateId equals the given key.
     */
    Object getRepliesByTemplateId(long templateId, Continuation<? super List<TemplateMessageEntity>> continuation);

    Object upsertTemplates(ArrayList<ReplyTemplateEntity> templates, Continuation continuation);

    Object saveTemplateReply(ReplyTemplateEntity template, Continuation continuation);
}
