/*
 * One class serves three callbacks over a single target. As a message handler, it pushes a message
 * into an Engine's session. As a future resolver, it either posts CameraRunnable kind 0 for a
 * CameraControlState or records a session's release completer. As a value supplier, it reads an
 * AtomicBoolean. Only the resolver looks at kind; the other two cast target regardless.
 */
package app.runnables;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2impl.SessionController;

import checks.StateChecks;

import java.util.concurrent.atomic.AtomicBoolean;

import suppliers.ValueSupplier;

import zmqengine.Engine;

import zmqfunc.MessageHandler;

import zmqmsg.Message;

// Serves several callbacks, selected by kind.
public final class ResolverCallback implements CallbackToFutureAdapter.Resolver, MessageHandler, ValueSupplier {
    public final int kind;
    public final Object target;

    public ResolverCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Boolean handle(Message message) {
        Engine engine = (Engine) this.target;
        boolean pushed = engine.session.pushMsg(message);
        // The process hook switches to pushMsgToSession only after a successful push; a refused
        // message leaves the hook unchanged and returns false.
        if (pushed) {
            engine.processMsg = engine.pushMsgToSession;
        }

        return pushed;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                {
                    CameraControlState state = (CameraControlState) this.target;
                    CameraRunnable task = new CameraRunnable(0, state, completer);
                    state.executor.execute(task);
                    return "addCaptureRequestOptions";
                }
            default:
                {
                    SessionController session = (SessionController) this.target;
                    // The check and the assignment happen under the session lock, so two racing
                    // release requests cannot both install a completer; the second one fails the
                    // state check.
                    synchronized (session.lock) {
                        StateChecks.checkState(session.releaseCompleter == null, "Release completer expected to be null");
                        session.releaseCompleter = completer;
                        // The label includes the session's toString and only tags the returned
                        // future.
                        return "Release[session=" + session + "]";
                    }
                }
        }
    }

    @Override
    public Object get() {
        return ((AtomicBoolean) this.target).get();
    }
}
