/*
 * Declares the account data-access contract used from Java over Kotlin coroutines. Methods that
 * return Object and take a trailing Continuation are suspend functions; they return either their
 * result or a suspension marker, and the continuation receives the value later. Methods returning
 * Flow give streams the caller collects to get updates. PagingSource methods supply Integer-keyed
 * pages of query models for paged lists.
 */
package account.db;

import net.cylerel.app.core.enums.SearchSortOrder;

import androidx.paging.PagingSource;

import java.util.Date;
import java.util.List;


import net.cylerel.app.core.enums.ActivityStatus;

import kotlinx.coroutines.flow.Flow;



import kotlin.coroutines.Continuation;




public interface AccountDao {

    Object insertAccount(String secret, Continuation entity);

    Object findAccountByName(String identifier, Continuation continuation);

    Object findAccountByEmail(String mail, Continuation continuation);

    Flow<UserSummaryQueryModel> observeAccountById(long accountId);

    Object deleteAccounts(List accounts, Continuation continuation);

    Object deleteAccountByName(String name, Continuation<? super java.util.List<UserSummaryQueryModel>> continuation);

    Flow observeAccountsByName(String type);

    Flow<List<UserSummaryQueryModel>> observeAllAccounts();

    Object clearAccounts(Continuation continuation);

    Flow<Integer> observeAccountCount();

    Object updateAccountProfile(String email, Continuation continuation);

    Flow<List<UserSummaryQueryModel>> observeAccountIds();

    /**
     * Takes free text, an ActivityStatus, a SearchSortOrder and two lists of Long ids. A
     * PagingSource cannot be reused once it is invalidated, so paging callers call this again for
     * a new one.
     */
    PagingSource<Integer, UserSummaryQueryModel> pagedAccountsByFilter(
            String query,
            ActivityStatus source,
            SearchSortOrder role,
            List<Long> status,
            List<Long> roles
    );

    Flow<Boolean> observeHasAccounts();

    Object updateAccountFlags(long name, Continuation continuation);

    Object refreshAccountToken(String identifier, Continuation continuation);

    Flow<Boolean> observeHasPendingSync();

    /**
     * Takes the account's long key and the Date to store, plus the continuation.
     */
    Object updateLastSyncAt(long name, Date date, Continuation continuation);

    Flow<List<UserSummaryQueryModel>> observeAccountsByTenant(long type);

    /**
     * Emits the pair of reset flags for one account as a ForceResetUserQueryModel.
     */
    Flow<ForceResetUserQueryModel> observeAccountStatus(long identifier);

    Object updateAccountPassword(String name, Continuation continuation);

    /**
     * Unlike the other paged methods, this one pages UserProfileTimelineQueryModel rows for one
     * tenant key.
     */
    PagingSource<Integer, UserProfileTimelineQueryModel> pagedAccountsByTenant(long tenantId);

    Object loadAccountSettings(long identifier, Continuation continuation);

    PagingSource<Integer, UserSummaryQueryModel> pagedAccountsByStatus(
            String query,
            ActivityStatus source,
            SearchSortOrder sort,
            List<Long> statusId
    );

    Object updateLastActiveAt(long name, Date timestamp, Continuation continuation);

    Flow<List<String>> observeAccountTags(long identifier);

    Object updateAccountPreferences(long identifier, Continuation continuation);
}
