package app.dynamicentity.domain;

import app.beacon.MediaViewerEffect;
import app.beacon.RemoveAccountReference;

import zc.f0_2;
import zc.i_2;
import zc.j;

@SuppressWarnings("Duplicates")
public final class TransformingFlow implements i_2 {

    public TransformingFlow(final i_2 upstream, final Object channel, final int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.channel = channel;
    }

    @Override
    public final Object collect(final j flowCollector, final Ua.d_2 continuation) {
        switch (mode) {
            case 0: {
                final DynamicEntitySearchMapper arg = new DynamicEntitySearchMapper<>(flowCollector,
                        ((DynamicEntityUseCase) channel)
                );
                Object result = upstream.collect(arg, continuation);
                // A suspension marker from upstream is returned unchanged. Any other result
                // becomes Qa.x_2.a.
                return result != Va.a_2.COROUTINE_SUSPENDED ? Qa.x_2.a : result;
            }
            default: {
                // the f0_2 upstream is collected and always reported as suspended
                MediaViewerEffect arg = new MediaViewerEffect<>(flowCollector, ((RemoveAccountReference) channel));
                ((f0_2) upstream).collect(arg, continuation);
                return Va.a_2.COROUTINE_SUSPENDED;
            }
        }
    }

    public final Object channel;

    public final i_2 upstream;

    public final int mode;
}
