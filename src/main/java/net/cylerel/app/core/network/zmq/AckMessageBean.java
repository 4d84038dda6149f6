package net.cylerel.app.core.network.zmq;

import net.cylerel.app.core.enums.zmq.AckResolution;

/**
 * The server's acknowledgement of a change the app sent (over ZMQ, topic A, or in a REST upload's
 * EventAckBatchApiModel): the uuid of the event, and a resolution only when the server did not
 * take it (null means taken).
 */
public final class AckMessageBean {
    public String uuid;
    public AckResolution resolution;

    public AckMessageBean() {}

    public AckMessageBean(String uuid, AckResolution resolution) {
        this.uuid = uuid;
        this.resolution = resolution;
    }

    public String getUuid() { return uuid; }

    public AckResolution getResolution() { return resolution; }
}
