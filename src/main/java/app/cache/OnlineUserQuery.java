package app.cache;

import account.db.UserSummaryQueryModel;

import java.util.List;

import zc.i_2;

public interface OnlineUserQuery {
    /**
     * Online users visible to currentUserId, never including that user.
     */
    i_2<List<UserSummaryQueryModel>> observeOnlineUsers(long currentUserId);
}
