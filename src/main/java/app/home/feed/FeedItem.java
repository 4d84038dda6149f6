/*
 * Abstract base for feed entries that fixes a label, a creation date and a user summary at
 * construction; subclasses cannot reassign them, and the getters return the stored references as
 * given.
 */
package app.home.feed;

import java.util.Date;

import net.cylerel.app.core.features.user.UserSummaryDomainModel;

public abstract class FeedItem {

    public final Date createdAt;
    public final String label;
    public final UserSummaryDomainModel user;

    public FeedItem(String label, Date createdAt, UserSummaryDomainModel user) {
        this.label = label;
        this.createdAt = createdAt;
        this.user = user;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getLabel() {
        return label;
    }

    public UserSummaryDomainModel getUser() {
        return user;
    }
}
