/*
 * Holds the state of the media upload worker's suspending mediaResult call between suspension
 * points: the file name, the worker data and the last resumed value. On resume it stores that
 * value and calls mediaResult again with itself, so the call continues from its label.
 */
package media;

import net.cylerel.app.core.features.media.MediaUploadWorker;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.core.features.media.MediaUploadWorker", f = "MediaUploadWorker.kt", l = {92, 100}, m = "mediaResult")
public final class MediaResultContinuation extends Wa.c_2 {
    public String fileName;
    public int label;
    public final MediaUploadWorker worker;
    public Object result;
    public androidx.work.c_2 workerData;

    public MediaResultContinuation(MediaUploadWorker mediaUploadWorker, Continuation continuation) {
        super(continuation);
        this.worker = mediaUploadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.worker.mediaResult(null, null, null, this);
    }
}
