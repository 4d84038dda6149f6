/*
 * Deferred query that, when invoked, maps the stored FeedEvent to an ActivityStatus and asks the
 * group repository for the groups that match the query, that status and the filter.
 */
package app.group;

import app.database.group.MemberRepository;
import app.feed.ui.FeedEvent;
import db.Function0;
import filter.GroupListFilter;

import net.cylerel.app.core.enums.ActivityStatus;

public final class GroupStatusProvider implements Function0 {
    public final GroupUseCaseDependencies useCase;
    public final String query;
    public final FeedEvent status;
    public final GroupListFilter filter;

    public GroupStatusProvider(GroupUseCaseDependencies useCase, String query, FeedEvent status, GroupListFilter filter) {
        this.useCase = useCase;
        this.query = query;
        this.status = status;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        MemberRepository groupRepository = useCase.groupRepository;
        FeedEvent status = this.status;
        // Idle selects ACTIVE and Dismissed selects INACTIVE; any other event selects NONE,
        // including null, because instanceof is false for null.
        ActivityStatus statusFilter = status instanceof FeedEvent.Idle ? ActivityStatus.ACTIVE
                : status instanceof FeedEvent.Dismissed ? ActivityStatus.INACTIVE : ActivityStatus.NONE;
        return groupRepository.groupsByStatus(query, statusFilter, filter);
    }
}
