/*
 * Resume point for the uploader's suspending uploadMedia call. It keeps the media file, type,
 * request body and upload key across the suspension. When resumed, it records the result, flags
 * label and calls uploadMedia again with itself as the continuation.
 */
package media;

import Z4.x_2;

import a5.U_2;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.core.features.media.MediaUploader", f = "MediaUploader.kt", l = 73, m = "uploadMedia")
public final class UploadMediaContinuation extends Wa.c_2 {
    public int label;
    public x_2 mediaFile;
    public String mediaType;
    public U_2 requestBody;
    public Object result;
    public String uploadKey;
    public final MediaUploader uploader;

    public UploadMediaContinuation(MediaUploader mediaUploader, Continuation continuation) {
        super(continuation);
        this.uploader = mediaUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.uploader.uploadMedia(null, null, null, null, null, null, false, this);
    }
}
