/*
 * Builds a message from "updatePostPinned ", the pinned flag and " success", hands it to
 * Timber.a.a and returns Unit.
 */
package app.posts.data;

import app.dao.MultiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

// Logs success of a pin status update.
public final class PinUpdateLogger implements Function1 {
    public final boolean pinned;

    public PinUpdateLogger(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public final Object invoke(Object ignored) {
        Timber.a.a(MultiCallback.appendAll(new StringBuilder("updatePostPinned "), pinned, " success"));
        return Unit.INSTANCE;
    }
}
