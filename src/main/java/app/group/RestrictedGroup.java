/*
 * Value type for a group id whose equality, hash code and text form are all based on that id.
 */
package app.group;

public final class RestrictedGroup extends GroupIdentifier {
    /**
     * This field shadows GroupIdentifier.groupId; the constructor gives both the same value, and
     * getGroupId returns this one.
     */
    public final long groupId;

    public RestrictedGroup(long groupId) {
        super(groupId);
        this.groupId = groupId;
    }

    @Override
    public final long getGroupId() {
        return groupId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another RestrictedGroup can be equal, so other GroupIdentifier subclasses with the
        // same id are not.
        if (!(o instanceof RestrictedGroup)) {
            return false;
        }
        RestrictedGroup other = (RestrictedGroup) o;
        return groupId == other.groupId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(groupId);
    }

    @Override
    public final String toString() {
        // This yields text such as RestrictedGroup(groupId=42).
        StringBuilder builder = new StringBuilder("RestrictedGroup(groupId=");
        return builder.append(groupId).append(")").toString();
    }
}
