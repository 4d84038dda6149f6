package net.cylerel.app.core.network.zmq;

import net.cylerel.app.core.enums.zmq.AckResolution;

/**
 * The server's acknowledgement of one uploaded event (EventAckBatchApiModel): the event's uuid and,
 * when it was not accepted, how it was resolved. Read by Moshi from the fields.
 */
public final class AckMessageBean {
    public String uuid;
    public AckResolution resolution;
}
