/*
 * Passes the clip-to-bounds flag straight to the given RenderNode.
 */
package app.compat.graphics;

import android.graphics.RenderNode;

public final class RenderNodeClipHelper {
    public static void setClipToBoundsCompat(RenderNode node, boolean clip) {
        node.setClipToBounds(clip);
    }
}
