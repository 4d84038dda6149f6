/*
 * Continuation for the post uploader's suspending uploadPostMedia call. It stores the media file,
 * media type, request body and upload key while suspended. On resume, invokeSuspend saves the
 * result, sets label's top bit and re-enters uploadPostMedia, passing this object as the
 * continuation.
 */
package media;

import Z4.x_2;

import a5.U_2;
import kotlin.coroutines.Continuation;

@Wa.e_2(c = "net.cylerel.app.core.features.media.PostMediaUploader", f = "PostMediaUploader.kt", l = 84, m = "uploadPostMedia")
public final class UploadPostMediaContinuation extends Wa.c_2 {
    public int label;
    public x_2 mediaFile;
    public String mediaType;
    public U_2 requestBody;
    public Object result;
    public String uploadKey;
    public final PostMediaUploader uploader;

    public UploadPostMediaContinuation(PostMediaUploader postMediaUploader, Continuation continuation) {
        super(continuation);
        this.uploader = postMediaUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.uploader.uploadPostMedia(null, null, null, null, null, null, null, null, false, this);
    }
}
