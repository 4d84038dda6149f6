/*
 * Holder for the repositories and mapper shared by the group lambdas: GroupStatusProvider reads
 * groupRepository and SearchAllGroupsLambda reads statusMapper. Every field is final and is set
 * only in the constructor.
 */
package app.group;

import app.database.group.MemberRepository;
import account.db.AccountDao;
import app.user2.UserUseCase;

public final class GroupUseCaseDependencies {
    public final MemberRepository groupRepository;
    public final AccountDao accountDao;
    public final GroupSummaryMapper statusMapper;
    public final UserUseCase userUseCase;

    public GroupUseCaseDependencies(MemberRepository groupRepository, AccountDao accountDao, GroupSummaryMapper statusMapper, UserUseCase userUseCase) {
        this.groupRepository = groupRepository;
        this.accountDao = accountDao;
        this.statusMapper = statusMapper;
        this.userUseCase = userUseCase;
    }
}
