/*
 * Immutable admin user statistics: total users, the count left outside the top groups, and the top
 * groups list; equality and hashing cover all three fields.
 */
package app.stats.domain;


import java.util.ArrayList;

public final class AdminUserStat {
    public final int totalUsersCount;
    public final int otherGroupCount;
    /**
     * GetAdminUserStatsContinuation fills this with Pair(name, count) entries; it must not be
     * null, because equals and hashCode call into it.
     */
    public final ArrayList topGroups;

    public AdminUserStat(ArrayList topGroups, int totalUsersCount, int otherGroupCount) {
		this.totalUsersCount = totalUsersCount;
		this.otherGroupCount = otherGroupCount;
		this.topGroups = topGroups;
	}

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdminUserStat) {
                AdminUserStat statsGroup = (AdminUserStat) other;
                if (this.totalUsersCount == statsGroup.totalUsersCount && this.otherGroupCount == statsGroup.otherGroupCount) {
                    // List equality goes element by element and depends on order, so the same
                    // groups listed in another order make the stats unequal.
                    if (this.topGroups.equals(statsGroup.topGroups)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.totalUsersCount) * 31;
        hash = (hash + Integer.hashCode(this.otherGroupCount)) * 31;
        return this.topGroups.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AdminUserStatDomainModel(totalUsersCount=" + this.totalUsersCount + ", otherGroupCount=" + this.otherGroupCount + ", topGroups=" + this.topGroups + ")";
    }
}
