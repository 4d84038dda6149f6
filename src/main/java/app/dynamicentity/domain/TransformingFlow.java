/*
 * Flow that forwards collection to an upstream flow through a wrapping collector picked by mode.
 * Mode 0 wraps with DynamicEntitySearchMapper over a DynamicEntityUseCase, and any other mode
 * wraps with MediaViewerEffect over a RemoveAccountReference. channel holds that helper, so its
 * type must match mode.
 */
package app.dynamicentity.domain;

import app.beacon.MediaViewerEffect;
import app.beacon.RemoveAccountReference;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressWarnings("Duplicates")
public final class TransformingFlow implements Flow {

    public TransformingFlow(final Flow upstream, final Object channel, final int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.channel = channel;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        switch (mode) {
            case 0: {
                final DynamicEntitySearchMapper arg = new DynamicEntitySearchMapper(flowCollector,
                        ((DynamicEntityUseCase) channel)
                );
                Object result = upstream.collect(arg, continuation);
                // Returns Unit when upstream finished without suspending and passes the suspension
                // marker on otherwise, so the caller suspends as well.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                // the f0_2 upstream is collected and always reported as suspended
                MediaViewerEffect arg = new MediaViewerEffect<>(flowCollector, ((RemoveAccountReference) channel));
                ((Flow) upstream).collect(arg, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }

    /**
     * Cast to DynamicEntityUseCase or RemoveAccountReference, depending on mode.
     */
    public final Object channel;

    public final Flow upstream;

    public final int mode;
}
