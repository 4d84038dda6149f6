/*
 * Static helper that sets a RenderNode's vertical pivot to the given value.
 */
package app.beacon2;

import android.graphics.RenderNode;

public final class RenderNodePivotY {
    public static void applyPivotY(RenderNode renderNode, float pivot) {
        renderNode.setPivotY(pivot);
    }
}
