/*
 * Abstract base that stores a group id as a long and exposes it through an overridable getGroupId.
 */
package app.group;

public abstract class GroupIdentifier {
    public final long groupId;

    public GroupIdentifier(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
