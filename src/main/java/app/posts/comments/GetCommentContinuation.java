/*
 * Keeps the suspended state of a getComment call on CommentFetcher. On resume, invokeSuspend saves
 * the value in savedResult, sets the sign bit of resumeLabel, and calls getComment again with this
 * continuation, passing its result straight back. Only outerUseCase and savedResult are written in
 * this class. The other fields, such as the comment model, iterators, index counters and
 * timestamps, start null or zero and take whatever the use case stores in them.
 */
package app.posts.comments;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import app.oneshot.ApiResult;
import app.core.translation.TranslatedStringModel;
import net.cylerel.app.core.enums.posts.CommentType;
import net.cylerel.app.posts.domain.CommentFirestoreModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.posts.domain.comments.CommentsUseCase", f = "CommentsUseCase.kt", l = {110, 128, 133}, m = "getComment")
public final class GetCommentContinuation extends ContinuationImpl {
    public CommentType type;
    public TranslatedStringModel author;
    public java.util.Map attachments;
    public java.util.Date createdAt;
    public java.util.Date updatedAt;
    public int resumeLabel;
    public Date lastSeen;
    public java.lang.String commentId;
    public final CommentFetcher outerUseCase;
    public CommentFetcher useCase;
    public ApiResult.ApiResultCompanion entry;
    public int endIndex;
    public long timestampMillis;
    public Collection pendingItems;
    public Object savedResult;
    public Iterator itemIterator;
    public CommentFirestoreModel comment;
    public Collection results;
    public int startIndex;
    public int retryCount;
    public Object tempValue;

    public GetCommentContinuation(CommentFetcher outerUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.outerUseCase = outerUseCase;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.savedResult = obj;
        // Marks the call as resumed so the use case continues its state machine
        this.resumeLabel |= Integer.MIN_VALUE;
        // For example, a resumeLabel of 2 becomes Integer.MIN_VALUE + 2 (0x80000002) before this
        // call, so the low bits still hold the saved label.
        return this.outerUseCase.getComment(null, null, false, this);
    }
}
