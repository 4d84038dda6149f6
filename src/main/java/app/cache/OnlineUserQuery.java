/*
 * Declares a stream of the online users that a given current user may see.
 */
package app.cache;

import account.db.UserSummaryQueryModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface OnlineUserQuery {
    Flow<List<UserSummaryQueryModel>> observeOnlineUsers(long currentUserId);
}
