package net.cylerel.app.core.network.model.event;

import java.util.List;
import net.cylerel.app.core.enums.ActivityStatus;

/**
 * A task comment sent with an event (app/onsite/sync/EventSyncer): its uuid, text, status and the
 * media attached. Written by Moshi from the fields.
 */
public final class EventTaskCommentApiModel {
    public final String uuid;
    public final String message;
    public final ActivityStatus status;
    public final List<EventMediaApiModel> media;

    public EventTaskCommentApiModel(String uuid, String message, ActivityStatus status, List<EventMediaApiModel> media) {
        this.uuid = uuid;
        this.message = message;
        this.status = status;
        this.media = media;
    }
}
