/*
 * Two unrelated static forwards: one sets a RenderNode's Y translation, the other turns on TLS
 * session tickets for a socket through the platform SSLSockets class.
 */
package app.compat.graphics;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SslAndRenderHelper {
    public static void setTranslationYCompat(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
