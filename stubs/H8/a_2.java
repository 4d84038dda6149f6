package H8;

import java.net.URI;

/** Stand-in (the LaunchDarkly Android SDK is not served): R8-renamed class of the client, the service endpoints (streaming, polling, events). The stand-in connects to none of them. */
public final class a_2 {
    public final URI streaming;
    public final URI polling;
    public final URI events;

    public a_2(URI streaming, URI polling, URI events) {
        this.streaming = streaming;
        this.polling = polling;
        this.events = events;
    }
}
