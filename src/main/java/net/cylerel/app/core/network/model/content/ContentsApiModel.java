package net.cylerel.app.core.network.model.content;

/**
 * The renditions of a piece of content (a sensor's or user's photo, a form answer's media, the
 * tenant's avatars), like IncidentContentsApiModel: a preview and the original, either of which
 * may be absent. Read by Moshi from the fields.
 */
public final class ContentsApiModel {
    public Content preview;
    public Content original;

    /** One rendition: its id, the content it belongs to, its URL, type and state. */
    public static final class Content {
        public Long id;
        public Long parentId;
        public String fullUrl;
        public String mimeType;
        public net.cylerel.app.core.enums.content.ContentStatus contentStatus;
    }
}
