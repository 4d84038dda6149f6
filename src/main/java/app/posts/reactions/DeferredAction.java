/*
 * Holds several small no-argument actions in one class: kind picks the branch, and target is the
 * one object that branch casts and acts on. Some branches turn navigation arguments into a route,
 * some clear a flag, dismiss a dialog or navigate up, one resolves the current anchor of a drag
 * state, and one returns target unchanged. Each branch casts target to its own type, so a target
 * that doesn't match its kind makes invoke throw ClassCastException.
 */
package app.posts.reactions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;

import composeutil.AnchorDragState;
import composeutil.Anchors;

import core.lazy.UnitValue;

import db.Function0;

import app.di.AlertDialogHolder;

import solvelin.IncidentFeedState;

import app.dispatch.MonitorSearchScreen;

import nav.Navigator;

import net.cylerel.app.core.navigation.NavigationArgs;

import routes.NavigationArgsKt;

public final class DeferredAction implements Function0 {
    /**
     * Picks the branch in invoke. Any value outside 0 to 7 falls to the default branch, which
     * navigates up.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object value;
        Object closestAnchor;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return NavigationArgsKt.toRoute((NavigationArgs.PostUserReactionArgs) obj);
            case 1:
                MonitorSearchScreen.setStateValue((MutableState) obj, false);
                return UnitValue.INSTANCE;
            case 2:
                ((AlertDialogHolder) obj).onDismiss.invoke();
                return UnitValue.INSTANCE;
            case 3:
                // Settled value if present, otherwise the nearest anchor in the drag direction.
                AnchorDragState anchorDragState = (AnchorDragState) obj;
                value = ((MutableState) anchorDragState.valueState).getValue();
                if (value == null) {
                    float floatValue2 = ((FloatState) anchorDragState.floatState).getFloatValue();
                    // If there is no numeric offset yet (NaN), the current anchor value is
                    // returned unchanged.
                    if (Float.isNaN(floatValue2)) {
                        value = ((MutableState) anchorDragState.anchorState).getValue();
                    } else {
                        Object value2 = ((MutableState) anchorDragState.anchorState).getValue();
                        Anchors anchors = anchorDragState.anchors();
                        float positionOf = anchors.positionOf(value2);
                        // Example: with the current anchor at 0 and an offset of 40, the position
                        // 0 is less than 40, so closestAnchor is called with true; at an offset of
                        // -40 it is called with false. If the offset already equals the anchor
                        // position, or the anchor has no position (NaN), the current anchor is
                        // returned.
                        if (positionOf != floatValue2 && !Float.isNaN(positionOf)) {
                            if (positionOf < floatValue2) {
                                closestAnchor = anchors.closestAnchor(floatValue2, true);
                                if (closestAnchor != null) {
                                    return closestAnchor;
                                }
                            } else {
                                closestAnchor = anchors.closestAnchor(floatValue2, false);
                                if (closestAnchor != null) {
                                    return closestAnchor;
                                }
                            }
                        }
                        // Also reached when closestAnchor returns null, so the current anchor
                        // value is the fallback.
                        return value2;
                    }
                }
                return value;
            case 4:
                return NavigationArgsKt.toRoute((NavigationArgs.EditMonitorArgs) obj);
            case 5:
                return NavigationArgsKt.toRoute((NavigationArgs.OnSiteSummaryArgs) obj);
            // Writes false only while the value is still null, so a value that was already set is
            // kept.
            case 6:
                ((IncidentFeedState) obj).syncState.compareAndSet(null, Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 7:
                return obj;
            default:
                ((Navigator) obj).navigateUp();
                return UnitValue.INSTANCE;
        }
    }
}
