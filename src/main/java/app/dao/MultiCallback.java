/*
 * Gathers small static helpers and one class that serves three callback interfaces. The callback
 * used depends on the interface the caller holds: scale evaluates the default transfer curve,
 * invoke acts only when kind is 7 by telling a player listener it changed, and run forwards a
 * removed map source to the native observer. The static helpers fold hashes, bind a query argument
 * while advancing an index, append to a builder, and reopen a Compose replace group before
 * checking for change.
 */
package app.dao;

import analytics.ResultHolder;

import androidx.compose.runtime.Composer;

import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;

import curves.DoubleTransform;
import curves.TransferCurves;

import app.form.ComposeState;

import listeners.ListenerRegistry;

import net.cylerel.app.core.features.user.UserSummaryDomainModel;

import player.PlayerEvents;
import player.SourceDescriptor;

import v4.RoomSqlQuery;

public final class MultiCallback implements SourceRemovedCallback, DoubleTransform, ListenerRegistry.ResultCallback {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    public MultiCallback(ResultHolder.Details holder, SourceDescriptor source) {
        // Both arguments are ignored and kind is fixed at 8, so invoke does nothing for objects
        // built this way.
        this.kind = 8;
    }

    public static int hashCombine(int seed, int value, boolean flag) {
        // Example: seed 3, value 31, flag true gives (1231 + 3) * 31 = 38254, since
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return (Boolean.hashCode(flag) + seed) * value;
    }

    public static int bindAndSum(Long value, RoomSqlQuery query, int index, int left, int right) {
        // Returns left + right, so passing the current index twice and 1 gives the next bind
        // position, e.g. 3 becomes 4.
        query.bindLong(index, value);
        return left + right;
    }

    public static int hashUserSummary(UserSummaryDomainModel model, int seed, int value) {
        return (model.hashCode() + seed) * value;
    }

    public static String appendAll(StringBuilder builder, boolean flag, String text) {
        builder.append(flag);
        builder.append(text);
        return builder.toString();
    }

    public static boolean checkChanged(Composer composer, int key, ComposeState state) {
        // The current replace group is closed and a new one keyed by key is opened before the
        // comparison, so the change check belongs to the new group.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changedInstance(state);
    }

    @Override
    public double scale(double value) {
        float[] coefficients = TransferCurves.coefficients;
        return TransferCurves.evaluate(TransferCurves.defaultCurve, value);
    }

    @Override
    public void invoke(Object object) {
        // Any kind other than 7 leaves the object untouched.
        switch (this.kind) {
            case 7:
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                listener.onChanged();
                return;
        }
    }

    @Override
    public void run(SourceRemoved sourceRemoved) {
        NativeObserver.m(sourceRemoved);
    }
}
