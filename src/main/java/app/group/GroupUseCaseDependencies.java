package app.group;

import app.database.group.MemberRepository;
import account.db.AccountDao;
import app.user2.UserUseCase;

/**
 * Holds the group use case's collaborators; GroupStatusProvider reads groupRepository and
 * SearchAllGroupsLambda reads statusMapper from it.
 */
public final class GroupUseCaseDependencies {
    public final MemberRepository groupRepository;
    public final AccountDao settings;
    public final GroupSummaryMapper statusMapper;
    public final UserUseCase dispatcher;

    public GroupUseCaseDependencies(MemberRepository groupRepository, AccountDao settings, GroupSummaryMapper statusMapper, UserUseCase dispatcher) {
        this.groupRepository = groupRepository;
        this.settings = settings;
        this.statusMapper = statusMapper;
        this.dispatcher = dispatcher;
    }
}
