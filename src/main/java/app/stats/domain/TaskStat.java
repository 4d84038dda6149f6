/*
 * Immutable scan and form-completion counts for a user and for the group, with value equality over
 * all four fields, a 31-based hash and a labelled text form; the no-argument constructor yields
 * all zeros.
 */
package app.stats.domain;


public final class TaskStat {
    public final int userScans;
    public final int groupScans;
    public final int userFormCompletions;
    public final int groupFormCompletions;

    /**
     * All four counts are 0; GetTaskStatsContinuation produces an equal value when every input is
     * null.
     */
    public TaskStat() {
		this(0, 0, 0, 0);
	}

    public TaskStat(int userScans, int groupScans, int userFormCompletions, int groupFormCompletions) {
		this.userScans = userScans;
		this.groupScans = groupScans;
		this.userFormCompletions = userFormCompletions;
		this.groupFormCompletions = groupFormCompletions;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskStat)) {
            return false;
        }
        TaskStat taskStat = (TaskStat) other;
        // Counts are compared in declaration order, and any single difference makes the values
        // unequal.
        if (this.userScans != taskStat.userScans) {
            return false;
        }
        if (this.groupScans != taskStat.groupScans) {
            return false;
        }
        if (this.userFormCompletions != taskStat.userFormCompletions) {
            return false;
        }
        return this.groupFormCompletions == taskStat.groupFormCompletions;
    }

    @Override
    public final int hashCode() {
        // For counts (1, 2, 3, 4): 1·31 = 31, (31+2)·31 = 1023, (1023+3)·31 = 31806, plus 4 gives
        // 31810.
        int hash = Integer.hashCode(this.userScans) * 31;
        hash = (hash + Integer.hashCode(this.groupScans)) * 31;
        hash = (hash + Integer.hashCode(this.userFormCompletions)) * 31;
        return Integer.hashCode(this.groupFormCompletions) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TaskStatDomainModel(userScans=").append(this.userScans).append(", groupScans=").append(this.groupScans)
                .append(", userFormCompletions=").append(this.userFormCompletions).append(", groupFormCompletions=").append(this.groupFormCompletions).append(")").toString();
    }
}
