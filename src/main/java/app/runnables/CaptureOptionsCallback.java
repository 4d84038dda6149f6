/*
 * One class serves three unrelated callbacks over a single target. As a future resolver, it posts
 * DispatchRunnable kind 0 for a CameraControlState. As a double function, it applies an RGB color
 * space's transfer function and bounds the result by the space's min and max. As a message source,
 * it builds a message for an Engine. Each method casts target to its own type, so only the
 * matching one may be called on a given instance.
 */
package app.runnables;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import colorspace.DoubleFunction;
import colorspace.RgbColorSpace;

import ranges.RangeUtils;

import zmqengine.Engine;

import zmqfunc.MessageSource;

import zmqmsg.Message;

public final class CaptureOptionsCallback implements CallbackToFutureAdapter.Resolver, MessageSource, DoubleFunction {
    public final Object target;

    public CaptureOptionsCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraControlState state = (CameraControlState) this.target;
        DispatchRunnable task = new DispatchRunnable(0, state, completer);
        state.executor.execute(task);
        // The returned string only labels the future; the completer is finished later on the
        // state's executor.
        return "clearCaptureRequestOptions";
    }

    @Override
    public double invoke(double value) {
        RgbColorSpace space = (RgbColorSpace) this.target;
        // Bounds are applied to the transfer function's output, not to the input value.
        return RangeUtils.clamp(space.transferFunction.invoke(value), space.min, space.max);
    }

    @Override
    public Object get() {
        Engine engine = (Engine) this.target;
        zmq.c_2 options = engine.options;
        Message message = new Message(options.d);
        byte size = options.d;
        // Content is copied in only when the size is positive; a size of zero gives an empty
        // message.
        if (size > 0) {
            message.put(options.e, size);
        }

        // After this one message, the engine's next-message hook switches to pulling from the
        // session, so this source serves a single message per assignment.
        engine.nextMsg = engine.pullMsgFromSession;
        return message;
    }
}
