/*
 * Continuation state for the post media worker's mediaResult call. Its fields keep the file name,
 * worker data and resumed value between suspensions. invokeSuspend stores the value, sets label's
 * top bit and re-enters mediaResult, passing this object as the only non-null argument.
 */
package media;

import net.cylerel.app.core.features.media.PostMediaUploadWorker;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.core.features.media.PostMediaUploadWorker", f = "PostMediaUploadWorker.kt", l = {98, 104, 118}, m = "mediaResult")
public final class PostMediaResultContinuation extends Wa.c_2 {
    public String fileName;
    public int label;
    public final PostMediaUploadWorker worker;
    public Object result;
    public androidx.work.c_2 workerData;

    public PostMediaResultContinuation(PostMediaUploadWorker postMediaUploadWorker, Continuation continuation) {
        super(continuation);
        this.worker = postMediaUploadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.mediaResult(null, null, null, null, null, null, this);
    }
}
