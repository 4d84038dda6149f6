/*
 * Static helper that sets a RenderNode's horizontal pivot to the given value.
 */
package app.beacon2;

import android.graphics.RenderNode;

public final class RenderNodePivotX {
    public static void applyPivotX(RenderNode renderNode, float pivot) {
        renderNode.setPivotX(pivot);
    }
}
